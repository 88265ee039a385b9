package app.bookmark

/** BrowserDB's m3u8_download_file_item DAO is DivStorageCache(database); its headerCache DAO is ResourceHolder(database). */
typealias DownloadDao = DivStorageCache
typealias HeaderCacheDao = ResourceHolder
