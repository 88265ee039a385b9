/*
 * Builds a quit dialog whose views are looked up by hand, then wires six views to
 * QuitClickListener instances that all funnel into handleClick, which branches on the view id. Two
 * selector images start from stored preference booleans. Only the confirm button writes those
 * booleans back, then it dismisses and calls onConfirm. Cancel only dismisses. The back key goes
 * through QuitDialogKeyListener, which dismisses and calls onConfirm without saving the selectors.
 */
package app.dialog2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.emoji2.text.o_2
import app.browser.PrefsStore
import app.ui.binding.QuitAppDialogBinding
import com.video.player.easy.downloader.R
import ui.dialog.BaseBindingDialog
import util.ViewFinder

class QuitAppDialog : BaseBindingDialog<QuitAppDialogBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): QuitAppDialogBinding {
        // The layout is inflated with no parent, so the root's own layout params are not applied
        // here. The root must be a LinearLayoutCompat for the cast at the return to succeed.
        val root = inflater.inflate(R.layout.dialog_quit_app, null, false)
        // i always holds the id of the lookup in progress, so if a view is missing the exception
        // below names the first missing id and the later lookups are skipped.
        var i = R.id.cancel
        val v1 = ViewFinder.find(i, root) as AppCompatTextView?
        if (v1 != null) {
            i = R.id.clear_cb
            val v2 = ViewFinder.find(i, root) as AppCompatImageView?
            if (v2 != null) {
                i = R.id.clear_Ll
                val v3 = ViewFinder.find(i, root) as LinearLayoutCompat?
                if (v3 != null) {
                    i = R.id.comfirm
                    val v4 = ViewFinder.find(i, root) as AppCompatTextView?
                    if (v4 != null) {
                        i = R.id.no_remind_Ll
                        val v5 = ViewFinder.find(i, root) as LinearLayoutCompat?
                        if (v5 != null) {
                            i = R.id.not_remind_cb
                            val v6 = ViewFinder.find(i, root) as AppCompatImageView?
                            if (v6 != null) {
                                i = R.id.tv_clear
                                val v7 = ViewFinder.find(i, root) as AppCompatTextView?
                                if (v7 != null) {
                                    i = R.id.tv_no_remind
                                    val v8 = ViewFinder.find(i, root) as AppCompatTextView?
                                    if (v8 != null) {
                                        i = R.id.tv_quit
                                        val v9 = ViewFinder.find(i, root) as AppCompatTextView?
                                        if (v9 != null) {
                                            i = R.id.v_top
                                            val v10 = ViewFinder.find(i, root)
                                            if (v10 != null) {
                                                return QuitAppDialogBinding(
                                                    (root as LinearLayoutCompat),
                                                    v1,
                                                    v2,
                                                    v3,
                                                    v4,
                                                    v5,
                                                    v6,
                                                    v9,
                                                    v10
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the saved id into a
        // readable resource name for the message.
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(i)))
    }

    override fun onDestroyBinding() {
    }

    override fun setupViews(){
        binding.also {
            //退出app
            it.tvQuit.text = getString(R.string.FD_toasts_quit,getString(R.string.show_app_name))
            // Indices 0 to 5 only pick a branch in QuitClickListener. Every branch calls
            // handleClick, which goes by view id, so the index does not choose the action.
            it.clearLl.setOnClickListener(QuitClickListener(o_2.w(it.clearLl, "clearLl"), this, 0))
            it.clearCb.setOnClickListener(QuitClickListener(o_2.u(it.clearCb, "clearCb"), this, 1))
            //不在提示
            it.noRemindLl.setOnClickListener(QuitClickListener(o_2.w(it.noRemindLl, "noRemindLl"), this, 2))
            //not remind cb
            it.notRemindCb.setOnClickListener(QuitClickListener(o_2.u(it.notRemindCb, "notRemindCb"), this, 3))
            //cancel
            it.cancel.setOnClickListener(QuitClickListener(o_2.v(it.cancel, "cancel"), this, 4))
            //confirm
            it.comfirm.setOnClickListener(QuitClickListener(o_2.v(it.comfirm, "comfirm"), this, 5))

            // These stored flags restore the two selector images. When nothing has been stored
            // yet, both start unselected because of the false default.
            val checkHistory = PrefsStore.getBoolean("BzIVCAOngg", false)
            val checkQuit = PrefsStore.getBoolean("rLoKoJFVRO", false)

            binding.clearCb.isSelected = checkHistory
            binding.notRemindCb.isSelected = checkQuit
        }

        // dialog is nullable here, so if it is null when setupViews runs, no back-key listener is
        // set.
        dialog?.setOnKeyListener(QuitDialogKeyListener(this))
    }

    /**
     * Assigned by the caller. While it is null, confirm and back only dismiss the dialog.
     */
    var onConfirm: (() -> Unit)? = null

    companion object {
        const val DEFAULT_CODE = 0

        @JvmStatic
        fun handleClick(owner: QuitAppDialog, view: View) {
            when(view.id) {
                R.id.comfirm -> {
                    // Only the two image selectors are saved. The selected state of the row
                    // layouts is not stored.
                    PrefsStore.putBoolean(owner.binding.clearCb.isSelected,"BzIVCAOngg")
                    PrefsStore.putBoolean(owner.binding.notRemindCb.isSelected,"rLoKoJFVRO")

                    //关闭
                    owner.dismissAllowingStateLoss()
                    // The dismiss is requested before onConfirm runs, and a null callback is
                    // skipped.
                    owner.onConfirm?.invoke()
                }

                R.id.cancel -> {
                    owner.dismissAllowingStateLoss()
                }

                R.id.not_remind_cb -> {
                    // Each of these four branches flips the clicked view's own selected state. For
                    // the two row layouts, View.setSelected on a ViewGroup also pushes the new
                    // state down to their children.
                    view.isSelected = !view.isSelected
                }
                R.id.no_remind_Ll -> {
                    view.isSelected = !view.isSelected
                }
                R.id.clear_cb -> {
                    view.isSelected = !view.isSelected
                }
                R.id.clear_Ll -> {
                    view.isSelected = !view.isSelected
                }
            }
        }
    }
}
