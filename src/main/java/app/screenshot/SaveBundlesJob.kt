/*
 * Passes the BUNDLE_SAVE_ file name of each entry's shotId to TabNavigator.deleteFile.
 */
package app.screenshot

import java.util.ArrayList

import kotlin.jvm.internal.Ref

import com.google.gson.internal.e_2

private fun saveBundlesJob(entriesRef: Ref.ObjectRef<ArrayList<ScreenshotEntry>>) {
    for (e in entriesRef.element) {
        val n = "BUNDLE_SAVE_${e.shotId}"
        TabNavigator.deleteFile(n, e_2.k())
    }
}
