package app.navigation2

import app.navigation.NavigationCallback
import com.video.player.easy.downloader.ui.navigation.NavigationTableView

/** Ties the speed-dial adapter's clicks and its drag helper back to the table that shows them. */
class NavigationTableCallback(override val tableView: NavigationTableView) : NavigationCallback
