/*
 * Serializable pair of a file path and its size as Long.
 */
package app.download

import java.io.Serializable

class FileSize(val path: String, val size: Long) : Serializable
