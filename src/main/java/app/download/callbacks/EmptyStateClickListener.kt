/*
 * Handles taps for a PlayerTabFragment, and action chooses the effect: 0 opens BrowserLauncher on
 * the fragment's activity, 1 calls e_2.u with index 4, and any other value presses back. All three
 * branches use the same debounce against the time held in lastClickRef.
 */
package app.download.callbacks

import android.view.View
import androidx.activity.ComponentActivity
import com.video.player.easy.downloader.ui.file.BrowserLauncher
import com.video.player.easy.downloader.ui.main.tabs.PlayerTabFragment
import kotlin.jvm.internal.Ref

class EmptyStateClickListener(
    val lastClickRef: Ref.LongRef,
    val tabFragment: PlayerTabFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Every click stores its time; a click within 500 ms of the previous one is ignored
        when (action) {
            0 -> {
                val currentTimeMillis = System.currentTimeMillis()
                val elapsed = currentTimeMillis - lastClickRef.element
                // The time is stored even for ignored clicks, so with taps at 1000, 1300 and 1700
                // ms only the first passes, because each later gap is under 500. A fresh LongRef
                // holds 0, so the first click always passes.
                lastClickRef.element = currentTimeMillis
                if (elapsed >= 500) {
                    tabFragment.activity?.let {
                        BrowserLauncher.launch(it, "", null, 0)
                    }
                }
            }
            1 -> {
                val currentTimeMillis = System.currentTimeMillis()
                val elapsed = currentTimeMillis - lastClickRef.element
                lastClickRef.element = currentTimeMillis
                if (elapsed >= 500) {
                    tabFragment.activity?.let {
                        val index = 4
                        com.google.gson.internal.e_2.u(it, index, false)
                    }
                }
            }
            else -> {
                val currentTimeMillis = System.currentTimeMillis()
                val elapsed = currentTimeMillis - lastClickRef.element
                lastClickRef.element = currentTimeMillis
                if (elapsed >= 500) {
                    val activity: ComponentActivity? = tabFragment.activity
                    activity?.onBackPressed()
                }
            }
        }
    }
}
