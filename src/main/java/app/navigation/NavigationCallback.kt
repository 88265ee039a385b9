package app.navigation

import com.video.player.easy.downloader.ui.navigation.NavigationTableView

/** What the speed-dial adapter, its rows and its drag helper reach the table through. */
interface NavigationCallback {
    val tableView: NavigationTableView
}
