/*
 * Shows a full-screen, transparent loading dialog built on BaseActivity2, whose binding holds just
 * the root and one text view under a loading animation. The text comes from textResId, which is
 * read once in setupViews, so it must be set before that runs. If it is left null, the text view
 * is hidden instead.
 */
package app.dialog2

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.video.player.easy.downloader.R
import app.ui.binding.TextRowBinding
import app.state.AppState
import ui.dialog.BaseActivity2

class LoadingDialog(context: Context) : BaseActivity2<TextRowBinding>(context) {

    override fun inflateBinding(inflater: LayoutInflater): TextRowBinding {
        val root = inflater.inflate(R.layout.dialog_loading, null, false)
        // The animation view is only checked to exist and is not kept, because the binding takes
        // the root and the text view alone.
        root.findViewById<LottieAnimationView>(R.id.lot_loading)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.lot_loading)}")
        val tvLoading = root.findViewById<AppCompatTextView>(R.id.tv_loading)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.tv_loading)}")
        // This throws ClassCastException if the layout's root is not a RelativeLayout.
        return TextRowBinding(root as RelativeLayout, tvLoading)
    }

    var textResId : Int? = null

    /** The same text resource under the name the import screens set. */
    var textKey: Int?
        get() = textResId
        set(value) {
            textResId = value
        }

    override fun setupViews() {
        val window = window
        if (window != null) {
            val i = window.context.getColor(R.color.transparent)
            AppState.setupWindow(window)
            AppState.setWindowColor(window, i)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            // This stops back presses and outside taps from closing the dialog, but it is only
            // reached when a window exists.
            setCancelable(false)
        }

        if (textResId != null) binding.textView.setText(textResId!!)
        if (textResId == null) binding.textView.visibility = View.GONE

    }

    override fun setupListeners() {
        
    }

}
