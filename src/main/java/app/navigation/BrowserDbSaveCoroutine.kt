/*
 * Saves whatever list the shared reference holds at call time, through the navigation DAO of the
 * BrowserDB singleton.
 */
package app.navigation

import com.video.player.easy.downloader.db.BrowserDB
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class BrowserDbSaveCoroutine(val listRef: Ref.ObjectRef<List<*>>) {



    operator fun invoke(coroutineScope: CoroutineScope) {
        BrowserDB.getInstance().navigationDao().saveAll(listRef.element)
    }
}
