package app.feedback

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.widget.t2_2
import androidx.emoji2.text.o_2
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import app.browser.PrefsStore
import config.AppConfig
import app.ui.binding.FeedbackFragmentBinding
import app.ui.binding.RatingOptionsBinding
import app.ui.binding.RatingPromptBinding
import ui.dialog.BaseBindingDialog
import app.report.EventReporter

import com.my.target.pb_2
import com.video.player.easy.downloader.R

import kotlinx.coroutines.launch

import java.lang.ref.WeakReference

class RatingDialogFragment : BaseBindingDialog<FeedbackFragmentBinding>() {
    /**
     * The layout branch is fixed when the fragment is constructed, so a config change afterwards
     * only affects the next dialog instance.
     */
    val mode = if (AppConfig.instance.isRatingMode()) RatingStep.RATING else RatingStep.SELECT
    var job: kotlinx.coroutines.Deferred<com.google.android.play.core.review.ReviewInfo?>? = null

    /**
     * The four bindings are lazy, so only the branch chosen by mode ever inflates its view.
     */
    private val ratingBinding: RatingPromptBinding by lazy { DialogViewFactory(this, 0)() as RatingPromptBinding }
    val selectBinding: RatingOptionsBinding by lazy { DialogViewFactory(this, 1)() as RatingOptionsBinding }

    val ratingSheetBinding = lazy(DialogViewFactory(this, 2))
    val selectSheetBinding = lazy(DialogViewFactory(this, 3))

    val viewModel: RatingViewModel by viewModels()

    /** Runs once the dialog is dismissed (the prompt's callback). */
    var listener: (() -> Unit)? = null

    companion object {
        var instanceRef: WeakReference<RatingDialogFragment>? = null
        var isVisible: Boolean = false
        /** The dialog on screen, if any. */
        val sharedState: WeakReference<RatingDialogFragment>? get() = instanceRef
        /** A rating prompt is queued for the next resumed screen (AppForegroundTracker); the video player sets it as isVisible. */
        var pendingShow: Boolean by ::isVisible
        /** The prompt helper the queued rating goes through. */
        val DEFAULT_CONFIG: PopupHelper.Companion get() = PopupHelper
    }

    fun launchFeedback(isRating: Boolean) {
        // The flag is written before the review coroutine starts, so it is set even if the launch
        // never completes.
        PrefsStore.put(true, "gOmzhWGfOo")
        lifecycleScope.launch(block = RequestReviewCoroutine(isRating, this))
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FeedbackFragmentBinding {
        return FeedbackFragmentBinding.inflate(inflater)
    }

    override fun observeViewModel() {
        viewModel.liveData.observe(this, Observer(FeedbackTextCallback(this, 1)))
    }

    override fun setupViews() {
        // The shared flag stays true from setup until onDismiss clears it, marking the dialog as
        // showing.
        yl.d0_2.h = true
        // Starting the fetch is wrapped so a failure here does not stop the views from being set
        // up.
        runCatching {
            job = app.coroutines.p_2.l(lifecycleScope, FetchReviewInfoCoroutine(this))
        }

        val context = this
        // Views are set up only after binding inflation, so a null binding here throws.
        val binding = this.binding!!

        binding.tvEdtTitle.text = getString(
            R.string.FD_toasts_feedback_me1,
            getString(R.string.show_app_name)
        )

        when (mode) {
            RatingStep.RATING -> {
                val ratingsBinding = context.getRatingBinding()

                ratingsBinding.ratingBar.setOnRatingChangeListener(pb_2(this, 9))
                val btnConfirm = ratingsBinding.btnConfirm
                val confirmClickRef = o_2.t(btnConfirm, "btnConfirm")

                btnConfirm.setOnClickListener(RatingButtonClickListener(confirmClickRef, context, 0))
                EventReporter.logEvent("ED_rate_popup1_show", null)
            }

            RatingStep.SELECT -> {
                val selectBinding = context.selectBinding
                val btnGood = selectBinding.btnGood
                val goodClickRef = o_2.t(btnGood, "btnGood")

                btnGood.setOnClickListener(RatingButtonClickListener(goodClickRef, context, 1))
                val btnNotGood = selectBinding.btnNotGood
                val notGoodClickRef = o_2.t(btnNotGood, "btnNotGood")

                btnNotGood.setOnClickListener(RatingButtonClickListener(notGoodClickRef, context, 2))
                EventReporter.logEvent("ED_rate_popup2_show", null)
            }
        }

        // The feedback confirm button is wired for both modes, separate from the mode-specific
        // buttons above.
        val btn = binding.btnConfirm
        val btnClickRef = o_2.t(btn, "btnConfirm")
        btn.setOnClickListener(RatingButtonClickListener(btnClickRef, context, 3))
        val textWatcher = t2_2(FeedbackTextCallback(context, 0))
        val edtContent = binding.edtContent
        edtContent.addTextChangedListener(textWatcher)
        edtContent.hint = getString(R.string.FD_toasts_feedback1, getString(R.string.show_app_name))
    }

    fun getRatingBinding() = ratingBinding

    override fun onDetach() {
        super.onDetach()

        // Each detach adds one to the stored count, e.g. 2 becomes 3, and stores the detach time
        // beside it.
        PrefsStore.put(
            PrefsStore.getInt("cjWoKcEHsq", 0) + 1,
            "cjWoKcEHsq"
        )
        PrefsStore.put(
            System.currentTimeMillis(),
            "GbVSzrVBgu"
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        yl.d0_2.h = false
        listener?.invoke()
    }
}
