package views

/** A bound view that keeps the subscriptions to the expressions it shows. */
interface ClickableView
