package app.dialogs

import app.browser.AppScope
import app.datastore.internal.ItemType
import com.video.player.easy.downloader.ui.main.MainActivity
import kotlinx.coroutines.launch

class StartupTask(private val activity: MainActivity) {
    /**
     * Starts default database setup on the app scope without waiting for it to finish.
     */
    suspend fun run() {
        val itemType = ItemType.getInstance()
        AppScope.INSTANCE.getScope().launch { initDefaultDb() }
        val vm = activity.mainViewModel
    }
}
