/*
 * One callback class serves two flows chosen by kind: 0 handles a confirmed rename, and any other
 * value counts completions of a bulk delete. The untyped fields hold different objects for each
 * kind and are cast inside each branch, so a caller must pass the matching set. A rename re-adds
 * the extension and runs RenameFileTask on AppScope only when the name changed. During a delete
 * each call lowers a shared counter; the call that reaches zero removes the items, leaves edit
 * mode, shows the result and dismisses the loading dialog.
 */
package app.detect.dialog

import android.widget.Toast
import app.bookmark.StatusCoded
import app.browser.AppScope
import app.browser2.WebViewHolder
import app.dialog2.LoadingDialog
import app.media.parse2.DownloadItem
import app.report.EventReporter
import app.ui.binding.ItemVideoListBinding
import app.util.ResourceUtils
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.ui.main.tabs.DownloadTabFragment
import java.io.Serializable
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class RenameOrDeleteCallback(
    private val pair: Serializable,
    private val remaining: Serializable,
    private val state: Any,
    private val config: Any,
    private val layout: Any,
    private val kind: Int,
) : (Any?) -> Unit {
  override fun invoke(firstName: Any?) {
    when (kind) {
      0 -> invoke0(firstName as String)
      else -> invoke1(firstName as Boolean)
    }
  }
  // --- case 0: rename ---
  private fun invoke0(firstName: String) {
    var name = firstName
    val ext = pair as String
    // A non-empty ext is joined to the typed name with '.'; an empty ext leaves the name as typed.
    if (ext.isNotEmpty()) {
      name = ResourceUtils.joinWithChar(firstName, '.', ext)
    }
    // An unchanged name reports nothing and launches no task.
    if (name != remaining as String) {
      val myAdapter = state as VideoListAdapter
      val holder = config as VideoItemViewHolder
      // The in-memory name changes once RenameFileTask finds no clash.
      EventReporter.reportEventWithArg(
          "ED_Browser_confirm_popup_rename",
          if (WebViewHolder.paused) "tutorial" else "other",
      )
      AppScope.scope.launch {
        RenameFileTask(myAdapter, holder, name, layout as ItemVideoListBinding).run()
      }
    }
  }
  // --- case 1: bulk delete ---
  private fun invoke1(result: Boolean) {
    val ok = pair as Ref.BooleanRef    // collects success
    // A single false result marks the whole batch as failed, and nothing sets it back to true.
    if (!result) ok.element = false
    val pending = remaining as Ref.IntRef
    pending.element -= 1
    // Only the call that brings the count to zero finishes the batch, e.g. a count of 3 needs
    // three calls.
    if (pending.element == 0) {
      val fragment = state as DownloadTabFragment
      val myViewModel = fragment.viewModel
      @Suppress("UNCHECKED_CAST")
      val files = (config as Ref.ObjectRef<*>).element as ArrayList<StatusCoded>
      val tabFragment = fragment
      // Edit mode ends (its search resets the list) once the items are out: run side by side, the
      // search could copy the old list and show it last.
      AppScope.scope.launch {
        RemoveItemsTask(myViewModel, files).run()
        withContext(Dispatchers.Main) { tabFragment.exitEditMode() }
      }
      // The toast reflects the collected flag, not the last result alone.
      val messageId = if (ok.element) {
        R.string.FD_doc_WJ_delete_success
      } else {
        R.string.FD_doc_WJ_delete_fail
      }
      val application = com.google.gson.internal.e_2.k()
      try {
        // The toast uses the application context, so it does not depend on the fragment still
        // being attached.
        Toast.makeText(application, messageId, Toast.LENGTH_SHORT).show()
      } catch (e: Throwable) {
        // a failed toast is ignored
      }
      ((layout as Ref.ObjectRef<*>).element as LoadingDialog).dismiss()
    }
  }
}
