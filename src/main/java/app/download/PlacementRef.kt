/*
 * Serializable wrapper that carries a single placement string value.
 */
package app.download

import java.io.Serializable

class PlacementRef(val placement: String) : Serializable
