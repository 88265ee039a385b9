/*
 * Each member here reads one property or forwards one call, adding no state or checks of its own.
 */
package app.util2

import android.content.BroadcastReceiver
import android.content.ContextWrapper
import android.content.IntentFilter
import app.browser.AppScope
import app.dialog2.LoadingDialog
import com.facebook.internal.PurchaseCallback
import com.video.player.easy.downloader.ui.vip.VipActivity
import subscription.PlanViewUpdater

// The member names AppHelper uses for its collaborators' members.

internal val PurchaseCallback.owner: Any? get() = u
internal val PurchaseCallback.kind: Int get() = n
/**
 * PlanViewUpdater's target, typed non-null, unlike the PurchaseCallback owner above.
 */
internal val PlanViewUpdater.owner: Any get() = target
/**
 * Reads dialogHelper on every access, so it follows whatever dialog the activity holds at that
 * moment.
 */
internal val VipActivity.loadingDialog: LoadingDialog get() = dialogHelper

/**
 * Reading value initializes the Lazy, so a dialog never used before is created just to be
 * dismissed.
 */
internal fun Lazy<LoadingDialog>.dismiss() = value.dismiss()

internal fun VipActivity.Companion.dialogOf(activity: VipActivity): LoadingDialog = VipActivity.getDialogHelper(activity)

internal fun AppScope.registerReceiverCompat(context: ContextWrapper, receiver: BroadcastReceiver?, filter: IntentFilter) =
    context.registerReceiverCompat(receiver, filter)
