package app.browser

import app.bookmark.Bookmark
import com.video.player.easy.downloader.db.BrowserDB
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Writes [bookmark] off the main thread, then tells [onResult] the row that was written. */
class InsertBookmarkCoroutine(
    private val bookmark: Bookmark,
    private val onResult: ((Bookmark) -> Unit)?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) { BrowserDB.getInstance().getBookmarkDao().insert(bookmark) }
        onResult?.invoke(bookmark)
    }
}
