/*
 * Shows a permission tip whose text is built from permissionName, with OK and Cancel buttons that
 * close the dialog and a choice toggle. OK runs onConfirm and then dismisses, while Cancel only
 * dismisses. Each button gets its own time holder, so the 500 ms debounce is tracked per button.
 * permissionName must be set before setupViews runs, but onConfirm is read only at click time.
 */
package app.bookmark.menu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.browser.UrlUtils
import app.ui.binding.PermissionTipsBinding
import com.video.player.easy.downloader.R
import kotlin.jvm.internal.Ref
import ui.dialog.BaseBindingDialog

class PermissionTipsDialog : BaseBindingDialog<PermissionTipsBinding>() {

    var permissionName: String? = null

    var onConfirm: (() -> Unit)? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        val view = inflater.inflate(R.layout.layout_permission_tips, container, false)
        return PermissionTipsBinding.bind(view)
    }

    companion object {

        const val ZERO = 0

    }

    override fun setupViews() {

        binding.run {
            tvTip.text = tvTip.context.getString(
                R.string.FD_doc_request_location_permission,
                UrlUtils.getHost2(permissionName)
            )

            // A fresh LongRef starts at 0, so the first tap on each button is never debounced.
            btnOk.setOnClickListener(
                DismissClickListener(
                    timeRef = Ref.LongRef(),
                    dialog = this@PermissionTipsDialog,
                    mode = 0
                )
            )

            btnCancel.setOnClickListener(
                DismissClickListener(
                    timeRef = Ref.LongRef(),
                    dialog = this@PermissionTipsDialog,
                    mode = 1
                )
            )

            tvChoose.setOnClickListener {
                // Only the selected state of tvChoose flips here, and nothing in this dialog reads
                // it back.
                binding.tvChoose.isSelected = !binding.tvChoose.isSelected
            }

        }

    }

    override fun onDestroyBinding() {}

}
