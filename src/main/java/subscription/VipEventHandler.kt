/*
 * Updates the screen that asked for a purchase once the purchase callback arrives. handle casts
 * the event and switches on its n field. When n is 0, u is a SubscriptionManager whose listeners
 * are PlanViewUpdaters, and each updater is routed by its kind to either VipActivity or
 * PrivateFileFragment. For any other n, u is the VipActivity itself. The method returns null when
 * there is no event and Unit otherwise.
 */
package subscription

import android.content.Intent
import app.api.PayRequest
import app.browser.AppScope
import app.browser.PrefsStore
import app.report.EventReporter
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.ui.vip.VipActivity
import kotlinx.coroutines.launch

class VipEventHandler(private val dataProvider: PayRequest, private val event: ProductSource?) {

    fun handle(): Unit? {
        return event?.let { evt ->
            val goodsId = dataProvider.goodsId
            val callback = evt as com.facebook.internal.g_2
            val target = callback.u
            when (callback.n) {
                0 -> (target as SubscriptionManager).listeners.forEach { listener ->
                    if (listener != null) {
                        val updater = listener as PlanViewUpdater
                        val owner = updater.target
                        when (updater.kind) {
                            0 -> {
                                // Launched in AppScope.scope before the activity checks, so the
                                // report is sent even when the activity is already finishing.
                                AppScope.scope.launch(block = PlanReportCoroutine(goodsId))
                                val activity = owner as VipActivity
                                // A destroyed or finishing activity is left alone, because its
                                // dialogs and views are being torn down.
                                if (!activity.isDestroyed && !activity.isFinishing) {
                                    activity.dialogHelper.dismiss()
                                    activity.showSubscribedState()
                                }
                            }
                            else -> {
                                // Reported before the attachment check, so the event is sent even
                                // when the dialog is already gone.
                                EventReporter.reportEvent("ED_subs_plan_popup_success", null)
                                val fragment = owner as PrivateFileFragment
                                // A detached or no longer added fragment may have no context, and
                                // requireContext would throw.
                                if (fragment.isAdded && !fragment.isDetached) {
                                    fragment.loadingDialog.value.dismiss()
                                    val intent =
                                        Intent(fragment.requireContext(), VipActivity::class.java)
                                    intent.putExtra("rgWekodRbv", 4)
                                    fragment.startActivity(intent)
                                    // The state-loss variant avoids the exception a normal dismiss
                                    // throws when this runs after the fragment's state has been
                                    // saved.
                                    fragment.dismissAllowingStateLoss()
                                }
                            }
                        }
                    }
                }
                else -> {
                    // In this branch the target is the activity itself, so no listener list is
                    // involved.
                    val activity = target as VipActivity
                    if (!activity.isDestroyed && !activity.isFinishing) {
                        activity.dialogHelper.dismiss()
                        PrefsStore.putValue(1, "WisqCNYCNg")
                        com.blankj.utilcode.util.w_2.b(R.string.FD_Vip_txt15)
                        activity.showSubscribedState()
                    }
                }
            }
            Unit
        }
    }
}
