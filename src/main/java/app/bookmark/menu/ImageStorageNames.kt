package app.bookmark.menu

import android.graphics.Bitmap
import app.browser.ImageStorage
import storage.StoragePaths
import java.io.File

// The names the image menus use for ImageStorage's image folder and its bitmap save.
val ImageStorage.imageDirectory: String
    get() = com.google.gson.internal.e_2.k().getExternalFilesDir("image")?.absolutePath
        ?: (StoragePaths.appDataDirectory + File.separator + "image")

fun ImageStorage.saveImage(bitmap: Bitmap, path: String, fileName: String): Boolean = saveBitmap(bitmap, path, fileName)
