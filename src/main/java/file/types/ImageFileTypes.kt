/*
 * Lists image extensions in one companion set, lowercase and without dots.
 */
package file.types

// === Image Group ===
class ImageFileTypes : DownloadItem() {
    init {
        FileKind.IMG
    }

    companion object {
        val imageExtensions = setOf("jpg", "jpeg", "gif", "png", "webp", "bmp")
    }
}
