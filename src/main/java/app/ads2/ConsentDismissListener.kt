package app.ads2

import com.video.player.easy.downloader.ui.open.OpenActivity
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import java.util.Objects

/**
 * Consent form dismiss listener.
 *
 *  - kind 0: the wrapped object is a [CollectContinuation]; the form's
 *    dismiss error is passed to it.
 *  - any other kind: the wrapped object is an [OpenActivity], which is told
 *    that the consent form is gone.
 */
class ConsentDismissListener(
    private val target: Any,
    private val kind: Int,
) : ConsentForm.OnConsentFormDismissedListener {

    override fun onConsentFormDismissed(formError: FormError?) {
        when (kind) {
            0 -> {
                // Kind 0 requires target to be a CollectContinuation, otherwise the cast throws.
                val listener = target as CollectContinuation
                Objects.toString(formError)
                // A null formError is passed through unchanged.
                listener.complete(formError)
            }
            else -> (target as OpenActivity).onConsentFinished(true)
        }
    }
}
