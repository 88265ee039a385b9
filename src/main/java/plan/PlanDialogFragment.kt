package plan

/** The VIP plan sheet. */
typealias PlanDialogFragment = subscription.PrivateFileFragment
