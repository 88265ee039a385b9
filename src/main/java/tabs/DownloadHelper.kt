package tabs

/** The playlist page holder: the list-loaded callback reads its current category and views. */
typealias DownloadHelper = app.download.callbacks.TabSectionViewHolder

/** The playlist pager adapter, told when the current category's list has loaded. */
typealias ListLoadedCallback = app.download.callbacks.PlaylistAdapter
