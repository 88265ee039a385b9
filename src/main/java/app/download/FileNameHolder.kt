/*
 * Serializable wrapper that carries a single file name string.
 */
package app.download

import java.io.Serializable

class FileNameHolder(val fileName: String) : Serializable
