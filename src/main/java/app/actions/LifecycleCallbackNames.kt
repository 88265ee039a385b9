package app.actions

import android.animation.ObjectAnimator
import app.download.callbacks.PlaylistAdapter
import app.download.callbacks.WebSiteCategoryItem
import com.video.player.easy.downloader.app.BaseApplication
import com.video.player.easy.downloader.ui.file.PrivateFileActivity
import com.video.player.easy.downloader.ui.open.OpenActivity

// The start screen, the application and the player tab under the names the lifecycle callbacks use.
internal val OpenActivity.mAnim: ObjectAnimator? get() = progressAnimator
internal fun OpenActivity.showOpenAd() = showAdAndFinish()
internal fun BaseApplication.Companion.isForeground(): Boolean = isAppForeground()

/** The player tab's folder pages; a page is checked once loaded and selected while loading. */
internal val PlaylistAdapter.items: ArrayList<WebSiteCategoryItem> get() = groups
internal var WebSiteCategoryItem.isChecked: Boolean
    get() = expanded
    set(value) { expanded = value }
internal var WebSiteCategoryItem.isSelected: Boolean
    get() = selected
    set(value) { selected = value }

/** The vault screen's list: refresh() loads its files again. */
internal class VaultListRefresher(private val activity: PrivateFileActivity) {
    fun refresh() = activity.refreshFiles(true)
}
internal fun PrivateFileActivity.fileViewModel() = VaultListRefresher(this)
