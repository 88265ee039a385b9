/*
 * Deletes saved bundle files in filesDir whose shot id no longer belongs to any normal tab.
 */
package app.screenshot

import java.util.ArrayList
import java.util.HashSet

import com.google.gson.internal.e_2

internal suspend fun deleteStaleBundlesJob() {
    runCatching {
        val d = e_2.k().filesDir
        if (d.exists()) {
            val saves = d.listFiles()?.filter { it.name.startsWith("BUNDLE_SAVE_") }?.toMutableList()
            if (saves != null) {
                val aliveIds = HashSet<Int>()
                // Iterates a copy of normalTabs, so the loop does not walk the live list.
                for (t in ArrayList(TabNavigator.normalTabs)) aliveIds.add(t.shotId)
                for (f in saves) {
                    // BUNDLE_SAVE_42 yields 42; runCatching absorbs any exception, such as a
                    // non-numeric suffix, which ends the whole pass.
                    val id = f.name.replace("BUNDLE_SAVE_", "", false).toInt()
                    if (f.exists() && !aliveIds.contains(id)) f.delete()
                }
            }
        }
    }
}
