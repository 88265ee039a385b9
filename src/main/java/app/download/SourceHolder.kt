/*
 * Serializable wrapper that carries a single download source value.
 */
package app.download

import app.browser2.DownloadSource
import java.io.Serializable

class SourceHolder(val downloadFrom: DownloadSource) : Serializable
