/*
 * Forwards a list item tap to NavigationItemView.selectItem with the tapped position. Both mode
 * branches make the same call, so mode does not change the result.
 */
package app.navigation2

import android.view.View
import app.ui.list.ItemClickListener
import com.video.player.easy.downloader.ui.navigation.NavigationItemView

class NavItemClickListener(val navItemView: NavigationItemView, val mode: Int) : ItemClickListener {
    override fun onItemClick(position: Int, view: View) {
        when {
            mode == 0 -> {
                navItemView.selectItem(position)
            }

            else -> {

                navItemView.selectItem(position)
            }
        }

    }
}
