/*
 * Builds the tools menu for the current browser page. It reads the active web view's URL once,
 * starts bookmark loading on AppScope, and sets the collect icon and the private-mode and PC-mode
 * switches from stored state. Each row gets a BookmarkMenuClickListener with its own action code
 * and its own debounce holder. The add-shortcut row is shown only when the launcher supports
 * pinned shortcuts. One Ref.ObjectRef holds the URL, and the coroutine and the shortcut listener
 * share it.
 */
package app.bookmark.menu

import android.content.pm.ShortcutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ads2.DebouncedClickListener
import app.bookmark.Bookmark
import app.browser.AppScope
import app.browser.NavigationShortcuts
import app.browser.PrefsStore
import app.screenshot.TabNavigator
import app.ui.binding.MenuBinding
import com.video.player.easy.downloader.R
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import ui.dialog.BaseBindingDialog

class ToolsDialog : BaseBindingDialog<MenuBinding>() {

    var onDismiss: (() -> Unit)? = null
    var presenter: Bookmark? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        val view = inflater.inflate(R.layout.dialog_tools, container, false)
        return MenuBinding.bind(view)
    }

    override fun setupViews() {

        val browserState = TabNavigator.browserState
        val url = Ref.ObjectRef<String>()
        // With no browser state or no web view, the URL becomes an empty string, and the icon
        // check below then shows the plain add icon.
        url.element = browserState?.webView?.url ?: ""
        AppScope.launch {
            loadBookmark(this@ToolsDialog, url)
        }

        binding.run {
            if (url.element.isNotEmpty()) {
                if (NavigationShortcuts.containsUrl(url.element)) {
                    binding.ivCollect.setImageResource(R.drawable.king_bookmark_add_ok)
                } else {
                    binding.ivCollect.setImageResource(R.drawable.king_bookmark_add)
                }
            } else {
                binding.ivCollect.setImageResource(R.drawable.king_bookmark_add)
            }
        }

        binding.swNoTrace.isChecked = TabNavigator.privateMode

        // The last argument selects which menu action the listener runs.
        binding.tvBookmark.setOnClickListener(
            BookmarkMenuClickListener(Ref.LongRef(), this, 0)
        )

        binding.tvHistory.setOnClickListener(
            BookmarkMenuClickListener(Ref.LongRef(), this, 1)
        )


        val gManager =
            requireActivity().getSystemService(ShortcutManager::class.java)
        // getSystemService may return null, so the == true check hides the row both when the
        // service is missing and when pinning is unsupported.
        if (gManager?.isRequestPinShortcutSupported() == true) {
            binding.tvAddShortcut.visibility = View.VISIBLE
            binding.tvAddShortcut.setOnClickListener(
                DebouncedClickListener(Ref.LongRef(), this, url, 13)
            )
        } else {
            binding.tvAddShortcut.visibility = View.GONE
        }

        // The PC switch shows the stored preference and defaults to off when the key was never
        // written.
        binding.swPc.isChecked = PrefsStore.getBoolean("PC_MODE_SWITCH_KEY", false)


        binding.rlPc.setOnClickListener(
            BookmarkMenuClickListener(Ref.LongRef(), this, 2)
        )
        binding.rlNotrace.setOnClickListener(
            BookmarkMenuClickListener(Ref.LongRef(), this, 3)
        )

        binding.rlCollect.setOnClickListener(
            BookmarkMenuClickListener(Ref.LongRef(), this, 4)
        )


        binding.tvFind.setOnClickListener(
            BookmarkMenuClickListener(Ref.LongRef(), this, 5)
        )

        binding.tvSetting.setOnClickListener(
            BookmarkMenuClickListener(Ref.LongRef(), this, 6)
        )



        binding.tvCancel.setOnClickListener(
            BookmarkMenuClickListener(Ref.LongRef(), this, 7)
        )

    }

    override fun onDestroyBinding() {}

}
