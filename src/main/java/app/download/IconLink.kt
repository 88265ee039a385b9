/*
 * Serializable value keeping a URL, constructed together with an icon URL.
 */
package app.download

import java.io.Serializable

class IconLink(val url: String, iconUrl: String): Serializable
