package app.download.callbacks

import kotlinx.coroutines.launch

/** One folder page of the Player tab's pager and the grid that lists its videos. */
typealias PlaylistGroup = WebSiteCategoryItem
typealias PlaylistAdapterItems = PlayerVideoAdapter

/** The folder the grid shows. */
var PlayerVideoAdapter.currentUrl: String
    get() = filter
    set(value) { filter = value }

/** The Player tab's view model (read through its lazy delegate in the first commit). */
val app.download.tasks2.SortKeyProvider.value get() = this

/** Lists the downloads of [folder] (off the main thread); [callback] gets them on the main thread. */
fun app.download.tasks2.SortKeyProvider.loadVideos(context: android.content.Context, folder: String, callback: (Any?) -> Unit) {
    app.browser.AppScope.scope.launch(kotlinx.coroutines.Dispatchers.IO) {
        app.download.tasks2.ScanDownloadsCoroutine(folder, this@loadVideos) { callback(it) }.invokeSuspend()
    }
}
