/*
 * Holds two name callbacks chosen by kind, each taking a name and a second value from its caller.
 * Kind 0 hands the chosen name to DownloadHelper.startDownload in a coroutine. Any other kind
 * rewrites matching entries in the PlayerTabFragment list and redraws it.
 */
package app.actions

import androidx.appcompat.app.AppCompatActivity
import app.browser.AppScope
import app.browser2.DownloadSource
import app.media.parse2.DownloadItem
import app.ui.binding.FragmentTabPlayerBinding
import com.video.player.easy.downloader.ui.main.tabs.PlayerTabFragment
import kotlinx.coroutines.launch
import java.io.Serializable
import kotlin.jvm.internal.Ref

/**
 * Two-argument name callbacks that share one class; `kind` selects the body:
 *  - 0 → starts the download under the chosen name
 *  - any other → applies a file rename to the [PlayerTabFragment] list
 */
class NameResultLambda(
    val kind: Int,
    val tertiary: Serializable,
    val primary: Any?,
    val secondary: Any?
) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val context = primary as AppCompatActivity
                val url = secondary as String
                val downloadFrom = tertiary as DownloadSource
                val newName = p1 as String
                val videoInfo = p2 as DownloadItem?
                AppScope.launch {
                    DownloadHelper.startDownload(context, url, newName, videoInfo, downloadFrom)
                }
                Unit
            }
            else -> {
                val orgName = primary as Ref.ObjectRef<String>
                val fragment = secondary as PlayerTabFragment
                val orgPath = tertiary as Ref.ObjectRef<String>
                val newName = p1 as String
                val newFilePath = p2 as String
                // An unchanged name leaves the list untouched and skips the redraw.
                if (newName == orgName.element) {
                    Unit
                } else {
                    val adapter = (fragment.binding!! as FragmentTabPlayerBinding).recyclerView.adapter
                        as PlayerTabFragment.PlayerTabAdapter
                    for (group in adapter.groups) {
                        for (file in group.files) {
                            if (file.name == orgName.element && file.path == orgPath.element) {
                                file.name = newName
                                file.path = newFilePath
                                // break leaves only the inner loop, so later groups are still
                                // searched; a file with the same name and path in two groups is
                                // renamed in both.
                                break
                            }
                        }
                    }
                    // The whole list redraws even when no file matched.
                    adapter.notifyDataSetChanged()
                    Unit
                }
            }
        }
    }
}
