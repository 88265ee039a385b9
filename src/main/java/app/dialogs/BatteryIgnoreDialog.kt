/*
 * Shows a guide that asks the user to exempt the app from battery optimizations, and reports each
 * time it is shown. The description highlights the app name. Each button gets its own
 * BatteryDialogClickListener with its own debounce clock. The confirm path launches the system
 * request through the launcher that initLauncher registers.
 */
package app.dialogs

import android.content.Intent
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import app.browser.DialogWindowHelper
import app.report.EventReporter
import app.ui.binding.ItemType
import com.my.target.pb_2
import com.video.player.easy.downloader.R
import kotlin.jvm.internal.Ref
import ui.dialog.BaseBindingDialog

class BatteryIgnoreDialog : BaseBindingDialog<ItemType>() {
    /**
     * Set by initLauncher; while it is null the confirm button launches nothing.
     */
    var settingsLauncher: ActivityResultLauncher<Intent>? = null
    var onConfirm: (() -> Unit)? = null
    var onNeutral: (() -> Unit)? = null
    var onCancel: (() -> Unit)? = null

    override fun setupViews() {
        EventReporter.reportEvent(
            "ED_Battery_guide_show",
            null,
        )
        binding.apply {
            val appName = getString(R.string.show_app_name)
            val txt = getString(R.string.FD_Stability_txt2, appName)
            val sb = SpannableString(txt)
            // Only the first occurrence is styled; if the formatted string lacks the name, the
            // text is shown unstyled.
            val start = txt.indexOf(appName)
            if (start != -1) {
                // The end index is exclusive, so a name of 8 characters found at index 10 styles
                // characters 10 through 17.
                val end = start + appName.length
                sb.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                val color = ContextCompat.getColor(requireContext(), R.color.c5)
                sb.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                tvDesc.text = sb
            } else {
                tvDesc.text = txt
            }

            // The clocks are separate, so a tap on one button does not suppress a tap on the
            // other.
            val lastClick0 = Ref.LongRef()
            btnCancel.setOnClickListener(BatteryDialogClickListener(lastClick0, this@BatteryIgnoreDialog,
                DEFAULT_INDEX))
            val lastClick1 = Ref.LongRef()
            btnConfirm.setOnClickListener(BatteryDialogClickListener(lastClick1, this@BatteryIgnoreDialog,
                DEFAULT_INDEX +1))

            // Window setup runs only when the underlying Dialog exists.
            dialog?.let { DialogWindowHelper.setupWindow(it, root) }
        }

    }

    override fun initLauncher() {
        // AndroidX requires this registration to happen before the fragment is started.
        settingsLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            pb_2(this, 15),
        )
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ItemType = ItemType.inflate(inflater)

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
