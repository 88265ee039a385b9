package app.text

/** A remote-config rollout and the variant this install is in. */
data class RolloutVariant(val rolloutId: String, val variantId: String)
