/*
 * Handles the image dialog's buttons, one listener per button, with the constructor's mode
 * choosing the action: toggle the no-picture setting, open the image URL in a new tab, pass the
 * URL on, run the dialog's share or completion callback, or share the saved image file. Every
 * branch first applies the same 500 ms double-tap guard through the given LongRef, and every
 * branch except the toggle then closes the dialog.
 */
package app.bookmark.menu

import android.content.Intent
import android.view.View
import androidx.core.content.FileProvider
import app.browser.ImageStorage
import app.screenshot.TabNavigator
import app.ui.binding.ImageDialogBinding
import kotlin.jvm.internal.Ref
import json.JsonUtils
import java.io.File

/**
 * clickRef holds the last click time; a fresh LongRef starts at 0, so the first click always
 * passes the guard.
 */
class ActionClickListener(private val clickRef: Ref.LongRef, private val dialog: ImageDialogFragment, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode){
            0->{
                val now = System.currentTimeMillis()
                val durationClick = now-clickRef.element
                clickRef.element = now
                // The stamp is written before the check, so a rejected tap also restarts the
                // window: taps at 10000, 10300 and 10700 ms give pass, then a 300 ms gap
                // (rejected), then a 400 ms gap (rejected), because the third tap is measured from
                // the second.
                if (durationClick < 500) return
                val binding = dialog.binding as ImageDialogBinding
                binding.checkBox.isChecked = !binding.checkBox.isChecked
                // The checkbox's new state is what gets stored, so the saved setting and the box
                // stay in step.
                JsonUtils.setNoPictureMode(binding.checkBox.isChecked)
            }
            1->{
                val now = System.currentTimeMillis()
                val durationClick = now-clickRef.element
                clickRef.element = now
                if (durationClick < 500) return
                // Opens the image URL as a new web tab inserted at the current tab index.
                TabNavigator.addWebTab(TabNavigator.currentIndex, dialog.imageUrl)
                dialog.dismissAllowingStateLoss()
            }
            2->{
                val now = System.currentTimeMillis()
                val durationClick = now-clickRef.element
                clickRef.element = now
                if (durationClick < 500) return
                dialog.imageUrl?.let { url ->
                    com.bumptech.glide.d_2.C(url)
                }
                dialog.dismissAllowingStateLoss()
            }
            3->{
                val now = System.currentTimeMillis()
                val durationClick = now-clickRef.element
                clickRef.element = now
                if (durationClick < 500) return
                dialog.shareCallback?.invoke()
                dialog.dismissAllowingStateLoss()
            }
            4->{
                val now = System.currentTimeMillis()
                val durationClick = now-clickRef.element
                clickRef.element = now
                if (durationClick < 500) return
                // The file is found by the dialog's fileName inside the image directory; if it is
                // missing or the dialog has no context, nothing is shared but the dialog still
                // closes.
                val imageFile = File(ImageStorage.imageDirectory, dialog.fileName)
                if (imageFile.exists()) {
                    val path = imageFile.absolutePath
                    dialog.context?.let { ctx ->
                        File(path).takeIf { it.exists() }?.let { file ->
                            // 2) Tạo Intent share
                            Intent(Intent.ACTION_SEND).apply {
                                type = "image/jpeg"
                                // 3) Dùng FileProvider để có Uri truy cập an toàn
                                val uri = FileProvider.getUriForFile(
                                    ctx,
                                    "${ctx.packageName}.fileprovider",
                                    file
                                )
                                // getUriForFile throws unless a provider with the authority
                                // packageName + ".fileprovider" is configured to cover the image
                                // directory.
                                putExtra(Intent.EXTRA_STREAM, uri)
                            }.also { intent ->
                                // 4) Mở hộp thoại chọn app chia sẻ
                                ctx.startActivity(Intent.createChooser(intent, "share"))
                            }
                        }
                    }
                }
                dialog.dismissAllowingStateLoss()
            }
            else->{
                val now = System.currentTimeMillis()
                val durationClick = now-clickRef.element
                clickRef.element = now
                if (durationClick < 500) return
                dialog.completionCallback?.invoke()
                dialog.dismissAllowingStateLoss()
            }
        }
    }

}
