package app.ui.util

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.s_2
import display.DensityUtils
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

class LifecycleCallback(@JvmField val kind: Int, @JvmField val primary: Any, @JvmField val secondary: Any) : LifecycleEventObserver {

    // kind 0 → (ProviderHost, Provider): removes the provider once the owner is destroyed
    // kind 1 → (s_2, Job): pauses or resumes the dispatch queue along with the owner's state
    // else   → (Activity, Ref.ObjectRef): on pause drops the stored observer and the shared switchable
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                primary as ProviderHost; secondary as Provider
                if (event === Lifecycle.Event.ON_DESTROY) primary.removeProvider(secondary)
            }

            1 -> {
                primary as s_2; secondary as Job
                // Reads the registry's current state, not the event, so any event arriving once
                // the owner is destroyed cancels the job.
                if ((source.lifecycle as LifecycleRegistry).currentState === Lifecycle.State.DESTROYED) {
                    secondary.cancel(null)
                    primary.a()
                } else {
                    val curState = (source.lifecycle as LifecycleRegistry).currentState
                    val minState = primary.b
                    // Below the minimum state the queue is only flagged paused; it resumes only
                    // while that flag is set, so repeated events do not call c.a() again.
                    if (curState.compareTo(minState) < 0) primary.c.a = true
                    else if (primary.c.a) {
                        // A finished dispatcher may not be resumed.
                        if (primary.c.b) throw IllegalStateException("Cannot resume a finished dispatcher".toString())
                        primary.c.a = false
                        primary.c.a()
                    }
                }
            }

            else -> {
                primary as Activity; secondary as Ref.ObjectRef<*>
                if (event === Lifecycle.Event.ON_PAUSE) {
                    // The stored observer may be null, and it is removed only when the activity is
                    // an AppCompatActivity.
                    val observer = secondary.element as LifecycleEventObserver?
                    if (observer != null) {
                        (primary as? AppCompatActivity)?.lifecycle?.removeObserver(observer)
                    }
                    // Disabled before the reference is dropped, and this happens on every pause
                    // whether or not an observer was stored.
                    DensityUtils.switchable?.setEnabled(false)
                    DensityUtils.switchable = null
                }
            }
        }
    }

}

/** The control a guide enables over the activity on screen; the activity's pause turns it off. */
private var guideSwitchable: android.view.View? = null
internal var DensityUtils.switchable: android.view.View?
    get() = guideSwitchable
    set(value) { guideSwitchable = value }
