package appcontext

import android.content.Context
import com.video.player.easy.downloader.app.BaseApplication

/** The context ad loads run in: the activity on screen, null while none is. */
object ContextHolder {
    fun currentContext(): Context? = BaseApplication.currentActivity
}
