package core

import android.content.Context
import com.video.player.easy.downloader.app.BaseApplication

/** The application context for code that has no other. */
object AppState {
    @JvmStatic
    val appContext: Context get() = BaseApplication.getAppContext()
}
