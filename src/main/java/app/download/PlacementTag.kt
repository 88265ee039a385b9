/*
 * Serializable value constructed from a single placement string argument.
 */
package app.download

import java.io.Serializable

class PlacementTag(placement: String) : Serializable
