/*
 * Serializable pair of a download source and its file name.
 */
package app.download

import app.browser2.DownloadSource
import java.io.Serializable

class DownloadRequest2(val downloadFrom: DownloadSource, val fileName: String) : Serializable
