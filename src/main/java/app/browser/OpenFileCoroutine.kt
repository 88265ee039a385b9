/*
 * Opens BrowseVideoActivity for a download item, using the path of the first PlaybackSettings in
 * filesAsJava, which must hold a non-empty List.
 */
package app.browser

import android.content.Context
import app.bookmark.PlaybackSettings
import com.video.player.easy.downloader.ui.file.BrowseVideoActivity
import file.types.DownloadItem
import kotlin.jvm.internal.Ref

internal suspend fun openFile(context: Context,item: DownloadItem,filesAsJava:Ref.ObjectRef<*>,key:String,folder:String,show:Boolean){
    val row = filesAsJava.element
    val id = item.id
    BrowseVideoActivity.open(context, id, item, (row as List<PlaybackSettings>)[0].path, key, folder, show)
}
