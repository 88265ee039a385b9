package subscription

/** The purchase query's name for the product-list callback. */
typealias DetectVideoContinuation = ProductListUpdater

/** The purchase check's name for the purchase source it reports to. */
typealias Transform = ProductSource

/** The plan popup presenter's name for the billing manager. */
typealias PrivateFileController = SubscriptionManager
