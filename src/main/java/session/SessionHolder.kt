package session

import android.app.Application

/** The application the ads were initialised for; null until AdManager.initAds runs. */
object SessionHolder {
    @JvmField var current: Application? = null
}
