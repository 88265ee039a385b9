/*
 * Handles the three clickable parts of LoginRequiredDialog, chosen by clickId: 0 is the login
 * button, 1 toggles the "why login" section, and any other value opens the privacy policy page.
 * The dialog creates one listener per view, each with a fresh LongRef holding 0. The first tap
 * therefore always passes the debounce, since its delta is the whole clock value.
 */
package app.dialog2

import android.view.View
import app.report.EventReporter
import app.screenshot.TabNavigator
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.ui.file.BrowserLauncher
import com.video.player.easy.downloader.ui.file.FileNameUtils
import kotlin.jvm.internal.Ref

class LoginClickListener(
    val lastClickTime: Ref.LongRef,
    val dialog: LoginRequiredDialog,
    val clickId: Int
) : View.OnClickListener {

    // Each branch ignores clicks that come within 500 ms of the previous one.
    override fun onClick(view: View) {
        when (clickId) {
            0 -> {
                val nowTime = System.currentTimeMillis()
                val delta = nowTime - lastClickTime.element
                lastClickTime.element = nowTime
                if (delta >= 500L) {
                    // appName and loginUrl are lateinit on the dialog, so they must be set before
                    // this click, or reading them throws.
                    val appName = dialog.appName
                    EventReporter.reportEventWithArg("ED_login_click", FileNameUtils.appEventParams(appName))
                    val onLoginClick = dialog.onLoginClick
                    // A callback supplied by the caller takes the URL. Without one, the login page
                    // opens as a new web tab at the current tab index.
                    if (onLoginClick != null) {
                        onLoginClick.invoke(dialog.loginUrl)
                    } else {
                        TabNavigator.addWebTab(TabNavigator.currentIndex, dialog.loginUrl)
                    }
                    dialog.dismiss()
                }
            }
            1 -> {
                val nowTime = System.currentTimeMillis()
                val delta = nowTime - lastClickTime.element
                lastClickTime.element = nowTime
                if (delta < 500L) {
                } else {
                    val appName = dialog.appName
                    EventReporter.reportEventWithArg("ED_why_login_click", FileNameUtils.appEventParams(appName))
                    val binding = dialog.binding
                    // The arrow shows the action the next click will take.
                    val isVisible = binding.llWhy.getVisibility() == View.VISIBLE
                    if (isVisible) {
                        binding.ivWhyLogin.setImageResource(R.drawable.king_angle_down)
                    } else {
                        binding.ivWhyLogin.setImageResource(R.drawable.king_angle_up)
                    }
                    // 8 is View.GONE and 0 is View.VISIBLE, so this flips the section whose state
                    // was read above.
                    binding.llWhy.setVisibility(if (isVisible) 8 else 0)
                    
                    val dialogObj = dialog.getDialog()
                    val bottomSheetDialog = dialogObj as? BottomSheetDialog
                    val behavior = if (bottomSheetDialog != null) bottomSheetDialog.getBehavior() else null
                    if (behavior != null) {
                        // 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet grows to show the
                        // opened section. Dialogs that are not a BottomSheetDialog skip this step.
                        behavior.setState(3)
                    }
                }
            }
            else -> {
                val nowTime = System.currentTimeMillis()
                val delta = nowTime - lastClickTime.element
                lastClickTime.element = nowTime
                // Unlike the other two branches, this one reports no event and leaves the dialog
                // open.
                if (delta >= 500L) {
                    BrowserLauncher.open(dialog.requireContext(), "https://policy.example/privacy-policy.html", false)
                }
            }
        }
    }
}
