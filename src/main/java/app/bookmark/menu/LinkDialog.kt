/*
 * Shows a bottom-sheet menu for a plain link with six rows. Each row gets its own
 * LinkDialogClickListener, chosen by index. The listener reads url, title and onAction from this
 * dialog at click time and then dismisses it.
 */
package app.bookmark.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.ui.binding.LinkBinding
import ui.dialog.BaseBindingDialog
import kotlin.jvm.internal.Ref

class LinkDialog : BaseBindingDialog<LinkBinding>() {

    var title: String? = null
    var url: String? = null
    var onAction: (() -> Unit)? = null

    override fun onStart() {
        super.onStart()
        val bottomSheet = (view?.parent as? View)!!
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return LinkBinding.inflate(inflater, container, false)
    }

    override fun setUpViews() {

        // Each row gets a fresh LongRef starting at 0, so the 500 ms guard is kept per row and a
        // tap on one row never blocks another. Index 5 falls to the listener's else branch and
        // runs onAction.
        binding.llOpen.setOnClickListener(LinkDialogClickListener(Ref.LongRef(), this, 0))

        binding.llOpenNotrace.setOnClickListener(LinkDialogClickListener(Ref.LongRef(), this, 1))

        binding.llCopyUrl.setOnClickListener(LinkDialogClickListener(Ref.LongRef(), this, 2))

        binding.llShare.setOnClickListener(LinkDialogClickListener(Ref.LongRef(), this, 3))

        binding.llCopyTxt.setOnClickListener(LinkDialogClickListener(Ref.LongRef(), this, 4))

        binding.llSearch.setOnClickListener(LinkDialogClickListener(Ref.LongRef(), this, 5))

        // title is read only here, so it must be set before the views are set up; later changes
        // are not shown.
        binding.tvTitle.text = title
    }

    override fun onBindingDestroyed() {}

    companion object {
        const val SHARE_MODE_DEFAULT: Int = 0
    }
}
