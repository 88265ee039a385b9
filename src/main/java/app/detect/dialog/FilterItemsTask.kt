/*
 * Narrows the visible list to entries whose title contains the keyword, case-sensitively, or for
 * an empty keyword shows all of resolutionItems with every PlaybackSettings deselected, then
 * publishes it.
 */
package app.detect.dialog

import app.bookmark.PlaybackSettings
import app.bookmark.StatusCoded
import kotlinx.coroutines.flow.update

internal class FilterItemsTask(
    private val owner: SearchViewModel,
    private val keyword: String,
) {
  suspend fun run() {
    var items: ArrayList<StatusCoded> = owner.resolutionItems
    // The empty-keyword path publishes a copy of resolutionItems itself, not a filtered list.
    if (keyword.isEmpty()) {
      for (item in items) {
        if (item is PlaybackSettings) item.isSelected = false
      }
    } else {
      val filtered = ArrayList<StatusCoded>()
      for (item in items) {
        if (item.count == 0) {
          if (filtered.isNotEmpty() && filtered.last().count == 0) {
            filtered.removeLast()
          }
          filtered.add(item)
        } else {
          if ((item as PlaybackSettings).title.contains(keyword, false)) {
            filtered.add(item)
          }
        }
      }
      // Count-0 entries left with nothing after them are stripped, so a keyword matching no title
      // yields an empty list.
      while (filtered.isNotEmpty() && filtered.last().count == 0) {
        filtered.removeAt(filtered.size - 1)
      }
      items = filtered
    }
    val mine = owner.mutableItems
    val current = mine.value
    // Equal content is not posted again; bumping mutableSelected still gives collectors a new
    // value.
    if (items == current) {
      owner.mutableSelected.update { v -> v + 1 }
    } else {
      mine.value = ArrayList(items)
    }
  }
}
