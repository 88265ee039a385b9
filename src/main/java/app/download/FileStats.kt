/*
 * Serializable record of a file's size, duration, modification time and path.
 */
package app.download

import java.io.Serializable

class FileStats(val size: Long, val duration: Long, val modified: Long, val path: String) : Serializable
