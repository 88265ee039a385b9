/*
 * Reloads resolutionItems from the visible file records, skipping stateStatus 4, and publishes the
 * kept ones. For each kept file it attaches a download record when the summary mentions m3u8, asks
 * DownloadManager to fetch the playlist when that record has no thumbnail, and caches the history
 * title for the headline in ImageStorage.uriByUrl if none is cached yet.
 */
package app.detect.dialog

import app.actions.DownloadManager
import app.bookmark.StatusCoded
import app.browser.ImageStorage
import com.video.player.easy.downloader.db.BrowserDB
import kotlinx.coroutines.flow.update

internal class LoadDownloadsTask(
    private val owner: SearchViewModel,
) {
  suspend fun run() {
    // Cleared before the query and refilled only after the loop finishes.
    owner.resolutionItems.clear()
    val files = BrowserDB.getInstance().getFileDao()
            .getAllVisible()
    var couldStartedTime = 0L
    val loaded = ArrayList<StatusCoded>()
    for (file in files) {
      if (file.stateStatus != 4) {
        // The match is case-sensitive; the lookup result replaces any m3u8Item already set, and a
        // null result clears it.
        if (file.summary.contains("m3u8", ignoreCase = false)) {
          file.m3u8Item =
                  BrowserDB.getInstance().getDownloadDao()
                          .find(file.headline, file.title)
        }
        val m3u8Item = file.m3u8Item
        if (m3u8Item != null) {
          val thumb = m3u8Item.thumb
          if (thumb == null || thumb.isEmpty()) {
            DownloadManager.fetchPlaylist(
                    file.headline,
                    m3u8Item,
            )
          }
        }
        val cache = ImageStorage.uriByUrl
        // The history table is queried only on a cache miss, and a missing record leaves the cache
        // unchanged.
        if (cache[file.headline] == null) {
          val record = BrowserDB.getInstance().getHistoryDao()
                  .findByUrl(file.headline)
          if (record != null) {
            cache[file.headline] = record.title
          }
        }
        // Dividing by 86,400,000 ms gives whole days since the epoch, e.g. 172,800,000 gives 2;
        // the earliest day is kept, with 0 counting as unset.
        val lastTime = file.createTime / 86400000L
        if (couldStartedTime == 0L || lastTime < couldStartedTime) {
          couldStartedTime = lastTime
        }
        loaded.add(file)
      }
    }
    owner.resolutionItems.addAll(loaded)
    val target = owner.mutableItems
    if (loaded == target.value) {
      owner.mutableSelected.update { v -> v + 1 }
    } else {
      target.value = ArrayList(loaded)
    }
  }
}
