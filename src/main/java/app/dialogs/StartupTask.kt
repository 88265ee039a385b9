package app.dialogs

import app.browser.AppScope
import com.video.player.easy.downloader.db.BrowserDB
import com.video.player.easy.downloader.ui.main.MainActivity
import kotlinx.coroutines.launch

class StartupTask(private val activity: MainActivity) {
    /**
     * Starts default database setup on the app scope without waiting for it to finish.
     */
    suspend fun run() {
        val itemType = BrowserDB.getInstance()
        // The first open creates the database and runs its migrations.
        AppScope.scope.launch { itemType.openHelper.writableDatabase }
        val vm = activity.mainViewModel
    }
}
