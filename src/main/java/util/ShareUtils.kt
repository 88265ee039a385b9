/*
 * Shares one file by passing its path to Tracker as a one-item list.
 */
package util

import android.app.Activity
import app.util2.Tracker

object ShareUtils {
    @JvmStatic
    fun shareFile(activity: Activity, path: String) = Tracker.shareFiles(activity, listOf(path))
}
