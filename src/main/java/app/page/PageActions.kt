package app.page

import androidx.fragment.app.FragmentActivity
import app.util2.AppHelper

/** The browser menu's page action: pins a launcher shortcut that opens [url]. */
object PageActions {
    fun handlePage(activity: FragmentActivity, url: String, title: String?) = AppHelper.addUrlShortcut(activity, url, title)
}
