/*
 * Shows the about screen. It sets the top padding and the status bar style and writes the version
 * label. It then builds one spannable line from three strings, where the first and third parts are
 * colored and made tappable, and each tap goes to an AboutLinkClickListener with index 0 or 1.
 */
package com.video.player.easy.downloader.ui.about

import android.content.res.Configuration
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.app.BaseApplication
import app.feedback.AboutLinkClickListener
import app.feedback.LinkClickableSpan
import app.serial.SerialHelpers
import app.ui.binding.ActivityAboutBinding
import com.video.player.easy.downloader.ui.base.BaseActivity

class AboutActivity : BaseActivity<ActivityAboutBinding>() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun inflateBinding(): ActivityAboutBinding = ActivityAboutBinding.inflate(layoutInflater)

    override fun onPreCreate(savedInstanceState: Bundle?) {}

    override fun setupViews() {
        binding.root.setPadding(
            0,
            SerialHelpers.loadCachedVersion(),
            0,
            0
        )
        initStatusBar()
        val lang = BaseApplication.getConfiguration()
        // Night mode is read from the application's configuration rather than this activity's
        // resources, and the status bar is set light only outside night mode.
        val isNight = (lang.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        setLightStatusBar(!isNight)

        binding.tvAppVersion.text = "v1.1.0"
        // Without LinkMovementMethod the text view would not pass taps on to the clickable spans
        // set below.
        binding.tvPolicyAndService.movementMethod = LinkMovementMethod.getInstance()

        val termsPart1 = getString(R.string.FD_PrivatePolicy)
        val termsPart2 = getString(R.string.FD_newuser_doc2)
        val privacy = getString(R.string.FD_TermsOfService)
        // The parts are joined with single spaces: with a first string of 14 chars and a middle
        // one of 5, the third starts at 14 + 1 + 5 + 1 = 21.
        val full = "$termsPart1 $termsPart2 $privacy"

        val spannable = SpannableString(full)
        val title1 = getString(R.string.FD_PrivatePolicy)
        val title2 = getString(R.string.FD_TermsOfService)

        // indexOf takes the first match, and a part that is not found gets no span; the color span
        // and the click span share the same start and end.
        full.indexOf(termsPart1).takeIf { it != -1 }?.let { start ->
            val end = start + termsPart1.length
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.t6)),
                start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spannable.setSpan(
                LinkClickableSpan(AboutLinkClickListener(this, title1, 0)),
                start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        full.indexOf(privacy).takeIf { it != -1 }?.let { start ->
            val end = start + privacy.length
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.t6)),
                start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spannable.setSpan(
                LinkClickableSpan(AboutLinkClickListener(this, title2, 1)),
                start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // The spans are all added before the text is assigned, so the view receives the finished
        // text.
        binding.tvPolicyAndService.text = spannable
    }
}
