/*
 * Builds, on each invoke, the one lazy value of RatingDialogFragment chosen by the id fixed at
 * construction. Ids 0 and 1 inflate a ViewStub held by the fragment's FeedbackFragmentBinding,
 * check the needed children through ViewLookup.findChild and wrap some of them in a binding
 * object. Id 2 returns one of those bindings through the fragment's accessors, picked by its mode,
 * and any other id creates a Google Play review manager. The fragment's binding must be set before
 * ids 0 and 1 run, since it is read with !!.
 */
package app.feedback

import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.FeedbackFragmentBinding
import app.ui.binding.RatingOptionsBinding
import app.ui.binding.RatingPromptBinding
import com.airbnb.lottie.LottieAnimationView
import com.google.android.play.core.review.ReviewManagerFactory
import com.video.player.easy.downloader.R
import com.willy.ratingbar.ScaleRatingBar
import views.ViewLookup

// Lazy values of RatingDialogFragment, by id:
//   0 → star rating prompt, inflated from its ViewStub
//   1 → good / not good options, inflated from its ViewStub
//   2 → the binding that matches the current mode
//   other → the review manager, or null if it cannot be created
internal class DialogViewFactory(
    private val fragment: RatingDialogFragment,
    private val id: Int
) :
    () -> Any? {
    override fun invoke(): Any? {
        return when (id) {
            0 -> {
                // inflate replaces the stub with its layout and returns the root; a ViewStub can
                // be inflated only once, so this branch may run at most once per fragment view.
                val view = (fragment.binding!! as FeedbackFragmentBinding).vsRating.inflate()
                val btnConfirm =
                    ViewLookup.findChild(R.id.btn_confirm, view) as TextView?
                        ?: throw NullPointerException("Missing required view with ID: " + view.resources
                            .getResourceName(R.id.btn_confirm))
                // The root is cast to ConstraintLayout, so a layout with another root type throws
                // ClassCastException here.
                val layout = view as ConstraintLayout
                val ivMid =
                    ViewLookup.findChild(R.id.iv_mid, view) as LottieAnimationView?
                        ?: throw NullPointerException("Missing required view with ID: " + view.resources
                            .getResourceName(R.id.iv_mid))
                // ll_arrow, tv_bom and tv_title are not kept; these lookups only require that the
                // layout has them, throwing NullPointerException with the resource name if one is
                // missing.
                ViewLookup.findChild(R.id.ll_arrow, view) as LinearLayoutCompat?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources
                        .getResourceName(R.id.ll_arrow))
                val ratingbar =
                    ViewLookup.findChild(R.id.ratingbar, view) as ScaleRatingBar?
                        ?: throw NullPointerException("Missing required view with ID: " + view.resources
                            .getResourceName(R.id.ratingbar))
                ViewLookup.findChild(R.id.tv_bom, view) as AppCompatTextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources
                        .getResourceName(R.id.tv_bom))
                ViewLookup.findChild(R.id.tv_title, view) as AppCompatTextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources
                        .getResourceName(R.id.tv_title))
                RatingPromptBinding(layout, btnConfirm, ivMid, ratingbar)
            }

            1 -> {
                val view = (fragment.binding!! as FeedbackFragmentBinding).vsSelect.inflate()
                val btnGood =
                    ViewLookup.findChild(R.id.btn_good, view) as TextView?
                        ?: throw NullPointerException("Missing required view with ID: " + view.resources
                            .getResourceName(R.id.btn_good))
                val btnNotGood =
                    ViewLookup.findChild(R.id.btn_not_good, view) as TextView?
                        ?: throw NullPointerException("Missing required view with ID: " + view.resources
                            .getResourceName(R.id.btn_not_good))
                val layout = view as ConstraintLayout
                // As in id 0, iv_mid and tv_title are checked only for presence, and the binding
                // keeps just the root and the two answer buttons.
                ViewLookup.findChild(R.id.iv_mid, view) as LottieAnimationView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources
                        .getResourceName(R.id.iv_mid))
                ViewLookup.findChild(R.id.tv_title, view) as AppCompatTextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources
                        .getResourceName(R.id.tv_title))
                RatingOptionsBinding(layout, btnGood, btnNotGood)
            }

            2 -> {
                // RatingStep.RATING gives the star prompt binding; every other mode value gives
                // selectBinding.
                when (fragment.mode) {
                    RatingStep.RATING -> fragment.getRatingBinding()
                    else -> fragment.selectBinding
                }
            }

            else -> {
                // requireContext throws when the fragment is not attached; that and any Exception
                // from the factory become null, so users of this value must handle a missing
                // review manager.
                try {
                    val context = fragment.requireContext()
                    // applicationContext is passed when present, otherwise the context itself.
                    ReviewManagerFactory.create(
                        context.applicationContext
                            ?: context
                    )
                } catch (exception: Exception) {
                    null
                }
            }
        }
    }
}
