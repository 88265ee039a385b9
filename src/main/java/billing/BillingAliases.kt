package billing

// The billing names AppHelper uses for the subscription package's classes.
typealias BillingClientHolder = subscription.SubscriptionManager
internal typealias VipPurchaseListener = subscription.PlanViewUpdater
typealias ResultHolder = subscription.ProductSource
typealias PlanDialogFragment = subscription.PrivateFileFragment
