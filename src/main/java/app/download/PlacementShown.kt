package app.download

import java.io.Serializable

/** Bus event: a native ad showed in the scene [placement]. */
class PlacementShown(@JvmField val placement: String) : Serializable
