package app.view

import android.content.Context
import android.webkit.MimeTypeMap
import java.io.File

/** Opens a downloaded file at [path] in a viewer app; the type comes from its extension unless given. */
object ViewFinder {
    @JvmStatic
    fun openFile(context: Context, path: String, mimeType: String?) {
        val type = mimeType ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(File(path).extension.lowercase()) ?: "*/*"
        app.dispatch.ViewFinder.openFile(context, type, File(path))
    }
}
