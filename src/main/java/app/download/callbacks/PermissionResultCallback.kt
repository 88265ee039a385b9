/*
 * Handles a permission result for two callers chosen by actionType. With 0, target is a
 * MeTabFragment and payload a BooleanRef tied to its stay row switch: a permanent denial opens a
 * GuideNotifyDialog whose buttons set the ref and switch, while other outcomes act only while
 * retryCount is 0 and then increment it. Any other value means payload is a WebKit origin and
 * target a geolocation callback.
 */
package app.download.callbacks

import android.webkit.GeolocationPermissions
import app.browser.AppScope
import app.browser.PrefsStore
import app.dialogs.GuideNotifyDialog
import app.notify.HoldNotification
import app.report.EventReporter
import databinding.MeTabBinding
import com.hjq.permissions.OnPermissionCallback
import com.video.player.easy.downloader.ui.main.tabs.MeTabFragment
import java.io.Serializable
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * 存储/定位权限请求结果
 */
class PermissionResultCallback(
    private val target: Any?,
    private val payload: Serializable?,
    private val actionType: Int,
) : OnPermissionCallback {

    override fun onDenied(permissions: List<String>, neverAskAgain: Boolean) {
        when (actionType) {
            0 -> {
                super.onDenied(permissions, neverAskAgain)
                val fragment = target as MeTabFragment
                if (neverAskAgain) {
                    //观察未授权处理,会从下面几个方法回调;
                    GuideNotifyDialog().apply {
                        this.onConfirm = {
                            (payload as Ref.BooleanRef).element = false
                        }
                        // Neutral is the only choice that sets the ref true and turns the switch
                        // on.
                        this.onNeutral = {
                            (payload as Ref.BooleanRef).element = true
                            (fragment.binding!! as MeTabBinding).stayRow.binding.switchButton.isChecked = true
                        }
                        this.onCancel = {
                            //取消后置灰显示
                            (payload as Ref.BooleanRef).element = false
                            (fragment.binding!! as MeTabBinding).stayRow.binding.switchButton.isChecked = false
                        }
                    }.show(fragment.requireActivity().supportFragmentManager)
                } else {
                    if (fragment.retryCount == 0) {
                        // 用户暂不授权时恢复常驻开关状态,retryCount 用于过滤多次回调
                        (fragment.binding!! as MeTabBinding).stayRow.binding.switchButton.isChecked =
                            (payload as Ref.BooleanRef).element
                        // Persists the same boolean the switch was restored to.
                        PrefsStore.putValue((payload as Ref.BooleanRef).element, "KnqNhdevzf")
                    }
                    // Counts each ordinary denial, so later callbacks skip the restore.
                    fragment.retryCount += 1
                }
            }

            else -> {
                //观察未授权处理
                if (neverAskAgain) {
                    // The key joins the prefix with the origin; only permanent denials are
                    // recorded, ordinary ones leave no flag.
                    PrefsStore.putValue(true, "WebKitKey:" + payload as String)
                }
            }
        }
    }

    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
        when (actionType) {
            0 -> {
                EventReporter.reportEvent("ED_Perm_storage_enable", null)
                //允许存储权限回调
                val fragment = target as MeTabFragment
                // As in the denied path, only the first callback posts the notification and
                // reports the setting.
                if (fragment.retryCount == 0) {
                    AppScope.launch { HoldNotification.instance.postHoldNotification(true) }
                    EventReporter.reportEventWithArg(
                        "ED_Stay_setting",
                        if ((payload as Ref.BooleanRef).element) "off" else "on"
                    )
                }
                fragment.retryCount += 1
            }

            else -> {
                if (allGranted) {
                    (target as GeolocationPermissions.Callback?)?.invoke(payload as String, true, false)
                }
            }
        }
    }
}
