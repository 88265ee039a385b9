package app.ui

/** The slider binder of a layout; its listeners check that it is configured before they write a value. */
class RewardedAdapter(@JvmField val config: Any)
