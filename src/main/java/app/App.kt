package app

/** Process-wide start state the VIP popup check reads. */
object App {
    /** Delayed start syncs run in this process. */
    @JvmField var sLaunchCount = 0

    /** Set once the clipboard-link ad was shown in this process. */
    @JvmField var sClipboardAdShown = false
}
