package app.browser

/** The "later" / cancel action a permission dialog hands back to its caller. */
interface CancelCallback : () -> Unit
