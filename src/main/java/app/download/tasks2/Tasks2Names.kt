package app.download.tasks2

fun com.video.player.easy.downloader.db.BrowserDB.navigationDao() = app.browser.ShortcutRepository
/** Throws when [value] is null. */
fun app.text.AdSdkConfig.process(value: Any?) { checkNotNull(value) }

/** The Player tab's file order: newest download first. */
fun SortKeyProvider.compare(): Comparator<app.bookmark.PlaybackSettings> = compareByDescending { it.createTime }
fun file.types.VideoFileTypes.Companion.supportedTypes() = videoExtensions

/** The media store's videos read into file_data (the player tab's folder load starts it). */
internal class MediaScanCoroutine {
    fun invokeSuspend() = com.video.player.easy.downloader.ui.file.MediaScan.scan(0)
}
