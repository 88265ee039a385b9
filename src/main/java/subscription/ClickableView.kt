package subscription

/** Holds the subscriptions a view keeps while it is bound. */
interface ClickableView {
    val subscriptions: List<*>
}
