/*
 * Handles taps on the image-and-link dialog's action rows. The constructor's action number picks
 * one of the branches 0 to 8, and any other number goes to the else branch. Each branch first
 * applies the shared click-time gate. An accepted tap reads URLs, the saved image name or
 * callbacks from the ImageLinkDialog, then shares, opens a tab, toggles the no-picture setting,
 * runs a callback or passes a URL to d_2.C. Every branch except the toggle then dismisses the
 * dialog. Branch 5 relies on ImageLoadListener having saved the image and stored its name in the
 * dialog first.
 */
package app.bookmark.menu

import android.content.Intent
import android.view.View
import androidx.core.content.FileProvider
import app.browser.ImageStorage
import app.screenshot.TabNavigator
import app.ui.binding.ImageOptionsBinding
import com.bumptech.glide.d_2
import java.io.File
import json.JsonUtils
import kotlin.jvm.internal.Ref

// Each action ignores clicks that come within 500 ms of the previous one.
class ImageDialogClickListener(
    val lastClickTime: Ref.LongRef,
    val dialog: ImageLinkDialog,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // The stored time is overwritten even when a tap is rejected, so taps that keep
                // coming less than 500 ms apart stay blocked. With no recent tap, taps at 1000,
                // 1300 and 1600 ms fire only at 1000, since each later delta is 300. A rejected
                // tap falls out of the when and does nothing else.
                val now = System.currentTimeMillis()
                val delta = now - lastClickTime.element
                lastClickTime.element = now
                if (delta >= 500L) {
                    view!!
                    ImageLinkDialog.DEFAULT_FLAGS
                    val context = dialog.context
                    // A null context means the fragment is not attached, so the share is skipped
                    // but the dialog is still dismissed below.
                    if (context != null) {
                        val intent = Intent(Intent.ACTION_SEND)
                        intent.type = "text/plain"
                        intent.putExtra(Intent.EXTRA_TEXT, dialog.pageUrl)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        context.startActivity(Intent.createChooser(intent, "share"))
                    }
                    // dismissAllowingStateLoss does not throw when the host's state is already
                    // saved, while plain dismiss would.
                    dialog.dismissAllowingStateLoss()
                    return
                }
            }

            1 -> {
                val now = System.currentTimeMillis()
                val delta = now - lastClickTime.element
                lastClickTime.element = now
                if (delta >= 500L) {
                    view!!
                    ImageLinkDialog.DEFAULT_FLAGS
                    // Flips the switch and stores the new checked value; unlike every other
                    // branch, this one leaves the dialog open. Both binding!! reads throw if the
                    // dialog's view is gone.
                    val binding = dialog.binding!! as ImageOptionsBinding
                    binding.swNopicture.isChecked = !binding.swNopicture.isChecked
                    JsonUtils.setNoPictureMode((dialog.binding!! as ImageOptionsBinding).swNopicture.isChecked)
                    return
                }
            }

            2 -> {
                val now = System.currentTimeMillis()
                val delta = now - lastClickTime.element
                lastClickTime.element = now
                if (delta >= 500L) {
                    view!!
                    // Opens the image URL, not the page URL, as a new web tab at the current tab
                    // index.
                    TabNavigator.addWebTab(TabNavigator.currentIndex, dialog.imageUrl)
                    dialog.dismissAllowingStateLoss()
                    return
                }
            }

            3 -> {
                val now = System.currentTimeMillis()
                val delta = now - lastClickTime.element
                lastClickTime.element = now
                if (delta >= 500L) {
                    view!!
                    // A null image URL skips d_2.C but still closes the dialog.
                    val imageUrl = dialog.imageUrl
                    if (imageUrl != null) {
                        d_2.C(imageUrl)
                    }
                    dialog.dismissAllowingStateLoss()
                    return
                }
            }

            4 -> {
                val now = System.currentTimeMillis()
                val delta = now - lastClickTime.element
                lastClickTime.element = now
                if (delta >= 500L) {
                    view!!
                    // The callback is optional; with none set, the tap only closes the dialog.
                    val callback = dialog.onShareCallback
                    if (callback != null) {
                        callback.invoke()
                    }
                    dialog.dismissAllowingStateLoss()
                    return
                }
            }

            5 -> {
                val now = System.currentTimeMillis()
                val delta = now - lastClickTime.element
                lastClickTime.element = now
                if (delta >= 500L) {
                    view!!
                    // The name is set by ImageLoadListener variant 1 once the image has loaded. If
                    // no file exists under it yet, the tap just closes the dialog.
                    val file = File(ImageStorage.imageDirectory, dialog.imageFileName)
                    if (file.exists()) {
                        val path = file.absolutePath
                        val context = dialog.context
                        if (context != null) {
                            val imageFile = File(path)
                            if (imageFile.exists()) {
                                val intent = Intent(Intent.ACTION_SEND)
                                intent.type = "image/jpeg"
                                // The authority must match a FileProvider declared for this
                                // package, and the file must lie under its configured paths, or
                                // getUriForFile throws IllegalArgumentException.
                                val uri = FileProvider.getUriForFile(
                                    context,
                                    context.packageName + ".fileprovider",
                                    imageFile
                                )
                                intent.putExtra(Intent.EXTRA_STREAM, uri)
                                context.startActivity(Intent.createChooser(intent, "share"))
                            }
                        }
                    }
                    dialog.dismissAllowingStateLoss()
                    return
                }
            }

            6 -> {
                val now = System.currentTimeMillis()
                val delta = now - lastClickTime.element
                lastClickTime.element = now
                if (delta >= 500L) {
                    view!!
                    val callback = dialog.onOpenCallback
                    if (callback != null) {
                        callback.invoke()
                    }
                    dialog.dismissAllowingStateLoss()
                    return
                }
            }

            7 -> {
                val now = System.currentTimeMillis()
                val delta = now - lastClickTime.element
                lastClickTime.element = now
                if (delta >= 500L) {
                    view!!
                    // Same as branch 2, but with the page URL.
                    TabNavigator.addWebTab(TabNavigator.currentIndex, dialog.pageUrl)
                    dialog.dismissAllowingStateLoss()
                    return
                }
            }

            8 -> {
                val now = System.currentTimeMillis()
                val delta = now - lastClickTime.element
                lastClickTime.element = now
                if (delta >= 500L) {
                    view!!
                    // The insert position is 0 when already in private mode. Otherwise it is the
                    // saved index, with -1 meaning none and also giving 0; a saved 3 puts the tab
                    // at 3. Private mode is switched on before the tab is added.
                    var index = 0
                    if (!TabNavigator.privateMode) {
                        val saved = TabNavigator.getSavedIndex()
                        if (saved != -1) {
                            index = saved
                        }
                        TabNavigator.setPrivateMode(true)
                    }
                    TabNavigator.addWebTab(index, dialog.pageUrl)
                    dialog.dismissAllowingStateLoss()
                    return
                }
            }

            else -> {
                val now = System.currentTimeMillis()
                val delta = now - lastClickTime.element
                lastClickTime.element = now
                if (delta >= 500L) {
                    view!!
                    // Catch-all for action numbers outside 0 to 8: passes the page URL to d_2.C
                    // when it is not null.
                    val pageUrl = dialog.pageUrl
                    if (pageUrl != null) {
                        d_2.C(pageUrl)
                    }
                    dialog.dismissAllowingStateLoss()
                    return
                }
            }
        }
    }
}
