/*
 * One checked-change listener serves two owners, chosen by kind. Kind 0 treats the target as a
 * Chip and passes each event on to chip.B. Any other kind treats the target as an OpenActivity and
 * enables its toggle only while the button is checked.
 */
package app.chip

import android.view.KeyEvent
import android.widget.CompoundButton
import com.google.android.material.chip.Chip
import com.video.player.easy.downloader.ui.open.OpenActivity
import databinding.ActivityOpenBinding as ToggleBinding

class CheckedChangeListener(
    private val target: KeyEvent.Callback,
    private val kind: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        when (kind) {
            0 -> {
                // If kind and target don't match, the cast throws ClassCastException, so callers
                // must pair them correctly.
                val chip = target as Chip
                val listener = chip.B
                if (listener != null) {
                    listener.onCheckedChanged(button, checked)
                }
            }
            else -> {
                val activity = target as OpenActivity
                val b = activity.binding!!
                (b as ToggleBinding).toggle.setEnabled(checked)
            }
        }
    }
}
