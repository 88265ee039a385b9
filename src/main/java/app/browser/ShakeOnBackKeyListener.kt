/*
 * Key listener for a dialog that consumes the back key and instead shakes the dialog's layout and
 * gives a short vibration.
 */
package app.browser

import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.DialogInterface
import android.os.VibrationEffect
import android.os.VibratorManager
import android.view.KeyEvent
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * 対話を実行している間は戻るが無効になるので画面を揺らす処理
 */
class ShakeOnBackKeyListener(
    private val dialog: Dialog,
    private val view: ConstraintLayout,
) :
    DialogInterface.OnKeyListener {
    override fun onKey(di: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the release of back is consumed; the press and every other key return false and
            // pass through.
            if (event.action == KeyEvent.ACTION_UP) {
                shakeView()
                return true
            }
        }
        return false
    }

    private fun shakeView() {
        // Six keyframes spread evenly over 500 ms, so each 20 px swing takes 100 ms and the view
        // ends where it started.
        val anim = ObjectAnimator.ofFloat(
            view,
            "translationX",
            0f,
            -20f,
            20f,
            -20f,
            20f,
            0f
        )
        anim.duration = 500
        anim.start()
        val context = dialog.context
        try {
            // Where no vibrator_manager service exists the cast throws, and the catch keeps that
            // from affecting the shake.
            val vibrator = (context.getSystemService("vibrator_manager") as VibratorManager).defaultVibrator
            if (vibrator.hasVibrator()) {
                vibrator.vibrate(VibrationEffect.createOneShot(100L, VibrationEffect.DEFAULT_AMPLITUDE))
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
