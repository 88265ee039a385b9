package app.actions

import android.media.MediaScannerConnection
import android.net.Uri

/** Passed to MediaScannerConnection.scanFile; kind tells the callers apart, none uses the result. */
class MediaScanCompletedListener(val kind: Int) : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) = Unit
}

typealias ScanCompletedListener = MediaScanCompletedListener

/** Scan callback of deleted downloads; the result is not used. */
class MediaScanCallback : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) = Unit
}
