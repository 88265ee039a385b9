package config

import android.content.res.Configuration
import app.util.ResourceUtils

/** The app's current configuration (callers read the night-mode bits of uiMode). */
object ConfigHelper {
    fun getConfiguration(): Configuration = ResourceUtils.getConfiguration2()
    fun current(): Configuration = ResourceUtils.getConfiguration2()
}
