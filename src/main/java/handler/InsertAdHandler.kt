/*
 * A one-shot ad callback.
 */
package handler

import app.ads2.InsertAdCallback

/** An [InsertAdCallback] whose close runs [onClosed] once. */
open class InsertAdHandler(private val onClosed: (() -> Unit)? = null) : InsertAdCallback {
    /**
     * Set on the first close so a close after a failure, or a repeated close, does not call
     * onClosed again.
     */
    private var closed = false
    override fun onShow() {}
    override fun onClose() { if (!closed) { closed = true; onClosed?.invoke() } }
    override fun onFailed() = onClose()
}
