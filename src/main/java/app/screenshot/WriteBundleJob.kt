/*
 * Serializes a Bundle through a Parcel and writes its raw bytes to a file in filesDir.
 */
package app.screenshot

import android.os.Bundle
import android.os.Parcel

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import com.google.gson.internal.e_2

private suspend fun writeBundleJob(fileName: String, bundle: Bundle) {
    val file = File(e_2.k().filesDir, fileName)
    // Any old file is removed first, so nothing stale remains if the write fails.
    if (file.exists()) file.delete()
    var out: FileOutputStream? = null
    try {
        out = FileOutputStream(file)
        val p = Parcel.obtain()
        try {
            p.writeBundle(bundle)
            out.write(p.marshall())
            out.flush()
        } finally {
            // The parcel is recycled whether or not the write succeeds.
            p.recycle()
        }
    } catch (e: IOException) {
        // IOException is only logged, so callers get no signal that the write failed.
        e.printStackTrace()
    } finally {
        // Runs on every path, including when opening failed and out is still null.
        TabNavigator.closeQuietly(out)
    }
}
