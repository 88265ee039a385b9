package subscription

/** The plan popup presenter's name for the billing manager. */
typealias PrivateFileController = SubscriptionManager

/** Holds the subscriptions a view keeps while it is bound. */
interface ClickableView {
    val subscriptions: List<*>
}
