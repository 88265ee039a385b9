package subscription

/** The purchase query's name for the product-list callback. */
typealias DetectVideoContinuation = ProductListUpdater

/** The purchase check's name for the purchase source it reports to. */
typealias Transform = ProductSource

/** The plan popup presenter's name for the billing manager. */
typealias PrivateFileController = SubscriptionManager

/** Holds the subscriptions a view keeps while it is bound. */
interface ClickableView {
    val subscriptions: List<*>
}

/** What a subscription2.ItemProvider supplies; no caller reads a member of it. */
interface Item
