/*
 * Fetches EXIST history items for the session uin, hidden ones if includeHidden, and posts them to
 * bookmarksData.
 */
package app.bookmark.ui

import app.bookmark.HistoryDao
import app.browser.SessionClock

class HistoryItemsLoader(private val includeHidden: Boolean,
    private val viewModel: HistoryViewModel
) {

    suspend fun loadItems() {
        viewModel.bookmarksData.postValue((viewModel.folderDao.value as HistoryDao).getHistoryItems(SessionClock.getUin(), DeleteType.EXIST, includeHidden))
    }

}
