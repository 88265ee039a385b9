package subscription

/** A layout variable, by name (its changes notify the expressions that read it). */
interface SubscriptionPlan {
    fun getName(): String
}
