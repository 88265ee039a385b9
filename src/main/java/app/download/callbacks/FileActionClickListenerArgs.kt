package app.download.callbacks

import app.bookmark.PlaybackSettings
import app.ui.common.MenuItem
import com.video.player.easy.downloader.ui.main.tabs.PlayerTabFragment
import kotlin.jvm.internal.Ref

/** The player menu builds the listener under these argument names. */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun FileActionClickListener(
    items: ArrayList<MenuItem>,
    fragment: PlayerTabFragment,
    act: Ref.ObjectRef<out Any?>,
    selectedDoc: PlaybackSettings
) = FileActionClickListener(items, fragment, act as Ref.ObjectRef<Any?>, selectedDoc)
