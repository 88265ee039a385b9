package app.datastore.internal

import app.bookmark.DownloadFileDao
import fi.ErrorReporter

/** Where the DAO's storage failures go: the log. */
@Suppress("UnusedReceiverParameter")
internal val DownloadFileDao.errorLogger: ErrorReporter
    get() = ErrorReporter { android.util.Log.e("DownloadFileDao", it.message, it) }
