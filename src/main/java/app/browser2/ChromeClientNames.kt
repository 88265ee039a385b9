package app.browser2

import android.graphics.Bitmap
import app.browser.ImageStorage

/** Writes [bitmap] as [fileName] in directory [path]; false when either is empty or the write fails. */
internal fun ImageStorage.save(bitmap: Bitmap, path: String?, fileName: String) = saveBitmap(bitmap, path ?: "", fileName)
