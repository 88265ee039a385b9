/*
 * Dialog that offers one subscription plan and starts its purchase. When shown, it reads the
 * cached plan list on the IO dispatcher and picks a plan. It then switches to the main thread to
 * run PlanTextUpdater, or DismissContinuation if no plans are cached. The pay button passes the
 * chosen plan's goodsId to the presenter's purchase flow, and the presenter's listeners are
 * cleared when the view is destroyed. yl.d0_2.g is set to true when the dialog is shown and back
 * to false on view destruction.
 */
package subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import app.api.GoodsItem
import app.browser.PrefsStore
import app.report.EventReporter
import app.ui.binding.PlanDialogBinding
import com.video.player.easy.downloader.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.dialog.BaseBindingDialog
import app.dialog2.LoadingDialog

@Suppress("UNCHECKED_CAST")
class PrivateFileFragment : BaseBindingDialog<PlanDialogBinding>() {

    var selectedPlan: GoodsItem? = null
    var presenter: SubscriptionManager? = null
    /**
     * Created lazily, so the loading dialog is built only the first time value is read, as
     * VipEventHandler does on purchase success.
     */
    val loadingDialog: Lazy<LoadingDialog> = lazy { androidx.activity.e_2(this, 21).invoke() as LoadingDialog }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DIALOG_STYLE, R.style.VipBottomSheetDialog)
    }

    override fun onDestroyView() {
        // Reset before the try block, so it goes back to false even when clearing listeners or
        // super.onDestroyView throws; that exception is swallowed.
        yl.d0_2.g = false
        try {
            // After this, a VipEventHandler pass over this presenter's listener list finds nothing
            // to notify.
            presenter?.listeners?.clear()
            super.onDestroyView()
        } catch (e: Throwable) {
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        PlanDialogBinding.inflate(inflater, null, false)

    override fun setupClickListeners() {
        binding.root.clickDebounce {
            if (isVisible) dismissAllowingStateLoss()
        }
        binding.tvPay.clickDebounce {
            if (isDetached) return@clickDebounce
            // Before the background read finishes, selectedPlan is still null and a tap does
            // nothing.
            if (selectedPlan != null) {
                startPayment()
            }
        }
        binding.clDialog.clickDebounce {
            // Swallows taps on the dialog body so they don't reach the root's dismiss handler.
        }
    }

    override fun onDialogShown() {
        yl.d0_2.g = true
        EventReporter.reportEvent("ED_subs_plan_popup_show", null)
        PrefsStore.putValue(System.currentTimeMillis(), "MOvGzxcFPU")

        com.bumptech.glide.c_2.U(this).launch(Dispatchers.IO) {
            // Reads the same preferences key that PlanFetchJob uses for its cached plans.
            val products = PrefsStore.getTyped("aHjaFKTtLS", PlanListToken())

            if (products.isNullOrEmpty()) {
                withContext(Dispatchers.Main, DismissContinuation(this@PrivateFileFragment, null) as suspend CoroutineScope.() -> Unit)
                return@launch
            }

            // Prefer the recommended plan, then the 12-month one, then the last in the list.
            selectedPlan = products.find { it.isRecommend == 1 }
                ?: products.find { it.monthType == 12 }
                        ?: products.last()

            if (selectedPlan == null) {
                withContext(Dispatchers.Main, DismissContinuationB(this@PrivateFileFragment, null) as suspend CoroutineScope.() -> Unit)
                return@launch
            }

            withContext(Dispatchers.Main, PlanTextUpdater(this@PrivateFileFragment, products))
        }
    }

    fun startPayment() {
        try {
            presenter?.launchPurchaseFlow(
                requireActivity() as AppCompatActivity,
                selectedPlan!!.goodsId
            )
        } catch (e: Throwable) {
            Result.failure<Unit>(e)
        }
    }

    companion object {
        const val DIALOG_STYLE = DialogFragment.STYLE_NORMAL
    }
}
