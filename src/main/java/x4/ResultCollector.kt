package x4

/** The purchase check's name for its verify-result collector. */
typealias ResultCollector = subscription.ResultCollector
