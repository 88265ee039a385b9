/*
 * Rebuilds the visible list from resolutionItems, dropping PlaybackSettings whose stateStatus is 4
 * and clearing the selection flag on the rest, then publishes the result.
 */
package app.detect.dialog

import app.bookmark.PlaybackSettings
import app.bookmark.StatusCoded
import kotlinx.coroutines.flow.update

internal class CleanListTask(
    private val owner: SearchViewModel,
) {
  suspend fun run() {
    val items = owner.resolutionItems
    val list = ArrayList<StatusCoded>()
    for (item in items) {
      if (item.count == 0) {
        if (list.size > 0) {
          // Of consecutive count-0 entries only the last is kept, e.g. [A0, B0, c3] becomes [B0,
          // c3].
          if (list.last().count == 0) {
            list.removeLast()
          }
        }
        list.add(item)
      } else {
        val file = item as PlaybackSettings
        if (file.stateStatus != 4) {
          file.isSelected = false
          list.add(item)
        }
      }
    }
    while (list.size > 0) {
      if (list.last().count != 0) {
        break
      }
      list.removeAt(list.size - 1)
    }
    val itemsFlow = owner.mutableItems
    // An equal list is not posted again; mutableSelected is bumped instead, so collectors still
    // get a new value.
    if (list == itemsFlow.value) {
      owner.mutableSelected.update { v -> v + 1 }
    } else {
      itemsFlow.value = ArrayList(list)
    }
  }
}
