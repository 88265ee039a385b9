/*
 * Handles clicks on a row of the player video list, for both the row and its menu button. Kind 0
 * shows a popup of five file actions for the clicked video, handled by FileActionClickListener.
 * Any other kind opens the video's file path in the player along with the adapter's tag. Both
 * kinds look up the item at the holder's layout position when the click happens.
 */
package app.download.callbacks

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.bookmark.PlaybackSettings
import app.player.ViewFinder
import app.ui.common.MenuItem
import app.ui.common.PopupMenu
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.ui.main.tabs.PlayerTabFragment
import kotlin.jvm.internal.Ref

/**
 * lastClick holds the time of the previous click and belongs to whoever created this listener.
 */
class PlayerItemClickListener(
    private val lastClick: Ref.LongRef,
    private val fragment: PlayerTabFragment,
    private val adapter: PlayerVideoAdapter,
    private val holder: PlayerItemViewHolder,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Ignore clicks that come within 500 ms of the previous one
        val t = System.currentTimeMillis()
        val gap = t - lastClick.element
        // The time is stored even for ignored clicks, so steady tapping stays suppressed. With
        // clicks at 0, 400 and 800 ms after a long pause, only the first runs, since each later
        // gap is 400.
        lastClick.element = t
        if (gap < 500) return

        when (kind) {
            0 -> {
                // The cast assumes the adapter item is a PlaybackSettings, and the position is
                // read when clicked, not when bound.
                val video = adapter.items[holder.layoutPosition] as PlaybackSettings
                // activityRef is filled before the popup is built, so FileActionClickListener
                // receives the activity through it.
                val activityRef = Ref.ObjectRef<FragmentActivity>()
                fragment.run {
                    val activity0 = activity
                    activity0?.let { activity ->
                        activityRef.element = activity
                        val menuItems = arrayOf(
                            MenuItem(
                                R.drawable.icon_private,
                                fragment.getString(R.string.FD_menu_move2P)
                            ),
                            MenuItem(
                                R.drawable.king_share,
                                fragment.getString(R.string.FD_doc_share1)
                            ),
                            MenuItem(
                                R.drawable.king_edit,
                                fragment.getString(R.string.FD_Rename)
                            ),
                            MenuItem(
                                R.drawable.king_info,
                                fragment.getString(R.string.FD_player_property)
                            ),
                            MenuItem(
                                R.drawable.king_clear_cache,
                                fragment.getString(R.string.FD_doc_delete3)
                            )
                        )
                        // The same list instance goes to both the popup and
                        // FileActionClickListener, so both see the same items in the same order.
                        val list = arrayListOf(*menuItems)
                        val popup = PopupMenu(
                            activity,
                            list,
                            FileActionClickListener(
                                items = list,
                                fragment = fragment,
                                act = activityRef,
                                selectedDoc = video
                            ),
                            false
                        )
                        // The popup is kept on the fragment as categoryAdapter, replacing any
                        // earlier reference.
                        categoryAdapter = popup
                        popup.showNearAnchor(v)
                    }
                }
            }
            else -> {
                val path = (adapter.items[holder.layoutPosition] as PlaybackSettings).filePath
                val bundle = Bundle()
                // The adapter's tag travels to the player under KEY_TAG.
                bundle.putString("KEY_TAG", adapter.tag)
                fragment.activity?.let { activity ->
                    ViewFinder.openPlayer(activity, path, bundle)
                }
            }
        }
    }
}
