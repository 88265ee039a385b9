/*
 * Handles the clicks of the all-media screen, with mode choosing the action. Mode 0 goes back, 1
 * opens the sort menu, and 2 or any other value switches between the two tabs and starts a reload.
 * Each branch applies the clickTimeRef debounce, and every branch but 0 does nothing while the
 * refresh layout is spinning. needsRefresh records which tab is active, so each tab branch runs
 * only once per switch.
 */
package com.video.player.easy.downloader.ui.file

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.ui.file.MediaFileAllActivity.Companion.bindingOf
import app.browser.PrefsStore
import app.ui.binding.MediaFileAllBinding
import kotlin.jvm.internal.Ref
import app.util2.Tracker
import app.ui.common.MenuAdapter
import app.ui.common.MenuItem
import app.ui.common.PopupMenu

class MediaFileAllClickListener(
    private val clickTimeRef: Ref.LongRef,
    private val activity: MediaFileAllActivity,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                // Clicks closer than 500 ms to the previous one are ignored
                val now = System.currentTimeMillis()
                val diff = now - clickTimeRef.element
                clickTimeRef.element = now
                if (diff < 500) return
                
                activity.onBackPressed()
            }
            1 -> {
                val now = System.currentTimeMillis()
                val diff = now - clickTimeRef.element
                clickTimeRef.element = now
                if (diff < 500) return
                
                if (bindingOf(activity).refreshLayout.isRefreshing) return
                
                // There are four entries: add time ascending and descending, then recent ascending
                // and descending. The saved sort value selects an entry by position, so the
                // default 1 highlights add time descending.
                val sortItems = arrayOf(
                    MenuItem(R.drawable.king_arrow_up, activity.getString(R.string.FD_player_addtime)),
                    MenuItem(R.drawable.king_arrow_down, activity.getString(R.string.FD_player_addtime)),
                    MenuItem(R.drawable.king_arrow_up, activity.getString(R.string.FD_player_recent)),
                    MenuItem(R.drawable.king_arrow_down, activity.getString(R.string.FD_player_recent))
                )
                val items = arrayListOf(*sortItems)
                val currentSort = PrefsStore.getInt("sGGFymHefT", 1)
                
                val popupMenu = PopupMenu(
                    activity,
                    items,
                    MediaFileRefreshClickListener(activity),
                    true
                )
                
                val recyclerView = popupMenu.contentView.findViewById<RecyclerView>(R.id.list)
                val adapter = recyclerView!!.adapter as MenuAdapter
                // The saved choice is marked before the menu is shown, and notifyDataSetChanged
                // redraws the rows with it.
                adapter.selectedPosition = currentSort
                adapter.notifyDataSetChanged()
                
                val binding = activity.binding as MediaFileAllBinding
                popupMenu.showNearAnchor(binding.ivSort)
                activity.popupMenu = popupMenu
            }
            2 -> {
                val now = System.currentTimeMillis()
                val diff = now - clickTimeRef.element
                clickTimeRef.element = now
                if (diff < 500) return
                
                if (bindingOf(activity).refreshLayout.isRefreshing) return
                // This branch runs only when needsRefresh is true, and it clears the flag. The
                // last branch needs it false and sets it, so a second click on the already active
                // tab does nothing.
                if (!activity.needsRefresh) return
                
                val binding = activity.binding as MediaFileAllBinding
                // The spinner is turned on before the reload starts. This also blocks further tab
                // and sort clicks until MediaFileLoadCallback turns it off.
                binding.refreshLayout.isRefreshing = true
                activity.needsRefresh = false
                // The sort button is hidden for this tab and shown again for the other.
                binding.ivSort.visibility = View.INVISIBLE
                binding.firstTab.isEnabled = false
                binding.secondTab.isEnabled = true
                binding.firstTab.setBackgroundResource(R.drawable.bg_c1_r8)
                binding.secondTab.setBackgroundResource(R.color.c1_1)
                binding.emptyView.visibility = View.GONE
                
                // The 0 passed to both objects marks this tab; the last branch passes 1.
                Tracker.perform(
                    activity,
                    RewardedAdapter(activity, 0),
                    MediaFileRefreshAction(activity, 0)
                )
            }
            else -> {
                val now = System.currentTimeMillis()
                val diff = now - clickTimeRef.element
                clickTimeRef.element = now
                if (diff < 500) return
                
                if (bindingOf(activity).refreshLayout.isRefreshing) return
                if (activity.needsRefresh) return
                
                activity.needsRefresh = true
                val binding = activity.binding as MediaFileAllBinding
                binding.refreshLayout.isRefreshing = true
                binding.ivSort.visibility = View.VISIBLE
                binding.secondTab.isEnabled = false
                binding.firstTab.isEnabled = true
                binding.secondTab.setBackgroundResource(R.drawable.bg_c1_r8)
                binding.firstTab.setBackgroundResource(R.color.c1_1)
                binding.emptyView.visibility = View.GONE
                
                Tracker.perform(
                    activity,
                    RewardedAdapter(activity, 1),
                    MediaFileRefreshAction(activity, 1)
                )
            }
        }
    }
}
