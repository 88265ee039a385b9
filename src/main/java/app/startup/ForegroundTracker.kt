/*
 * Forwards activity pause and resume events to one shared listener as state codes 2 and 1, and
 * ignores all other lifecycle callbacks.
 */
package app.startup

import android.app.Activity
import android.app.Application
import android.os.Bundle

object ForegroundTracker : Application.ActivityLifecycleCallbacks {
    /**
     * Becomes true when a resume arrives before any listener is attached; nothing in this object
     * resets it.
     */
    var pendingResume: Boolean = false
    var listener: VideoGridViewHolder? = null

    /**
     * A pause with no listener is dropped, unlike a resume, which is remembered.
     */
    override fun onActivityPaused(activity: Activity) {
        listener?.setState(2)
    }

    override fun onActivityResumed(activity: Activity) {
        // Without a listener yet, remember the resume for later
        listener?.setState(1) ?: run {
            pendingResume = true
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
