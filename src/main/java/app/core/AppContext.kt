package app.core

import android.content.Context
import app.ads2.AdManager

/** The application context the ad layer was started with (null before AdManager.initAds). */
object AppContext {
    @JvmStatic fun get(): Context? = AdManager.appContext()
}
