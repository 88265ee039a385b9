/*
 * Holds archive extensions as companion sets, one combined and one per format, lowercase without
 * dots.
 */
package file.types

// === Archive Group ===
class ArchiveFileTypes : ExtensionSubgroup(0) {
    init {
        FileKind.IMG
    }

    companion object {
        val archiveExtensions = setOf("zip", "rar", "7z")
        val zipExtensions = setOf("zip")
        val rarExtensions = setOf("rar")
        val sevenZipExtensions = setOf("7z")
    }
}
