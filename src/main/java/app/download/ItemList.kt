/*
 * Serializable wrapper exposing a list of any element type, read-only.
 */
package app.download

import java.io.Serializable

class ItemList(data: ArrayList<*>) : Serializable {
    val data: List<*> = data
}
