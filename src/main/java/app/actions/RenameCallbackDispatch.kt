package app.actions

import com.video.player.easy.downloader.ui.main.tabs.PlayerTabFragment
import kotlin.jvm.internal.Ref

/**
 * A file of the Player tab was renamed (kind 1): the row's name and path refs take the new values
 * and the tab's list is reloaded.
 */
class RenameCallbackDispatch(
    @Suppress("unused") private val kind: Int,
    private val pathRef: Ref.ObjectRef<String>,
    private val nameRef: Ref.ObjectRef<String>,
    private val fragment: PlayerTabFragment
) : (String, String) -> Unit {
    override fun invoke(newName: String, newPath: String) {
        nameRef.element = newName
        pathRef.element = newPath
        if (fragment.isAdded) fragment.refresh()
    }
}
