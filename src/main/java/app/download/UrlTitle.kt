/*
 * Serializable URL with an optional title, both fixed at construction.
 */
package app.download

import java.io.Serializable

class UrlTitle : Serializable {
    val url: String
    val title: String?

    constructor(url: String, title: String?) {
        this.url = url
        this.title = title
    }
}
