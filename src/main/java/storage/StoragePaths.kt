/*
 * Builds once, on first access to the object, the path of the app's folder under Android/data on
 * external storage. The folder name comes from the packageName of the object returned by e_2.k().
 * For example, the root /storage/emulated/0 gives /storage/emulated/0/Android/data/ followed by
 * that package name.
 */
package storage

import android.os.Environment

import com.google.gson.internal.e_2

import java.io.File
import java.util.concurrent.TimeUnit

object StoragePaths {
    init {
        Environment.getExternalStorageDirectory().path
        Environment.getDataDirectory().path
    }

    // External data directory
    val appDataDirectory: String = listOf(
        Environment.getExternalStorageDirectory().absolutePath,
        File.separator, "Android", File.separator, "data",
        File.separator, e_2.k().packageName
    ).joinToString("")

    init {
        TimeUnit.MINUTES.toMillis(10L)
    }
}
