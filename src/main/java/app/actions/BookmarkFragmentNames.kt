package app.actions

import com.video.player.easy.downloader.ui.bookmark.BookmarkFragment

/** The bookmark screen's list, model and modes under the names the removal action uses. */
fun BookmarkFragment.bookmarkAdapter() = getAdapter()
fun BookmarkFragment.viewModel() = getViewModel()
fun BookmarkFragment.setEditMode(editing: Boolean) = setSelectMode(editing)
fun BookmarkFragment.showEmptyView() = updateEmptyViews()
