/*
 * Removes the given PlaybackSettings from resolutionItems in place, keeping every other entry
 * type, then refreshes the visible list directly or, when search text is set, by running the
 * search again.
 */
package app.detect.dialog

import app.bookmark.PlaybackSettings
import app.bookmark.StatusCoded
import kotlinx.coroutines.flow.update

internal class RemoveItemsTask(
    private val owner: SearchViewModel,
    private val removeList: ArrayList<StatusCoded>,
) {
  suspend fun run() {
    val all = owner.resolutionItems
    val filtered = ArrayList<StatusCoded>()
    for (item in all) {
      if (item !is PlaybackSettings) {
        filtered.add(item); continue
      }
      // contains compares with equals, so an equal but distinct object is removed too.
      if (!removeList.contains(item)) {
        filtered.add(item)
      }
    }
    all.clear()
    all.addAll(filtered)
    val query = owner.searchText
    if (query.isEmpty()) {
      val mine = owner.mutableItems
      val current = mine.value
      if (filtered == current) {
        owner.mutableSelected.update { v -> v + 1 }
      } else {
        // filtered itself is published here, not a copy as in the other tasks.
        mine.value = filtered
      }
    } else {
      owner.search(query)
    }
  }
}
