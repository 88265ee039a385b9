/*
 * Pages over fragments kept in a plain list: the page count is the list size, and each position
 * returns the stored fragment. Fill fragments before the pager asks for pages.
 */
package app.navigation2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import java.util.ArrayList

class TabPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    val fragments = ArrayList<Fragment>()

    override fun createFragment(position: Int) = fragments[position]

    override fun getItemCount() = fragments.size
}
