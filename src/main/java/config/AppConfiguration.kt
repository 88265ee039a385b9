package config

import android.content.res.Configuration
import android.content.res.Resources

/** The app's current configuration (ui mode, locale ...). */
object AppConfiguration {
    @JvmStatic
    fun current(): Configuration = Resources.getSystem().configuration
}
