package callbacks

/** Tells [listener] that the notification is ready, when the posted runnable runs. */
class DeferredNotification(val listener: Listener) {
    fun interface Listener {
        fun onReady(notification: DeferredNotification)
    }
}
