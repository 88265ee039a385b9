/*
 * Handles clicks on rows of the all-media list. The action is fixed by which secondary constructor
 * is called: activity before adapter gives the row menu (0), and adapter before activity opens the
 * file (1). Both look up the row's FileData by the holder's layout position and ignore a tap
 * within 500 ms of the previous one.
 */
package com.video.player.easy.downloader.ui.file

import android.os.Bundle
import android.view.View
import com.video.player.easy.downloader.R
import java.io.File
import kotlin.jvm.internal.Ref
import app.ui.common.MenuItem
import app.ui.common.PopupMenu
import app.media.FileData
import app.player.ViewFinder

class MediaFileItemClickListener private constructor(val action: Int, val lastClickTime: Ref.LongRef, val adapter: MediaFileAdapter, val holder: MediaFileAllViewHolder,val activity: MediaFileAllActivity) : View.OnClickListener {

    /**
     * Only the argument order picks the action, so swapping adapter and activity at a call site
     * changes what the click does.
     */
    constructor(lastClickTime: Ref.LongRef,adapter: MediaFileAdapter,holder: MediaFileAllViewHolder,activity: MediaFileAllActivity):this(1,lastClickTime,adapter,holder,activity)
    constructor(lastClickTime: Ref.LongRef,activity: MediaFileAllActivity,adapter: MediaFileAdapter,holder: MediaFileAllViewHolder):this(0,lastClickTime,adapter,holder,activity)

    override fun onClick(view: View) {
        when(action){
            0->{
                //点击菜单
                val currentTimeMillis = System.currentTimeMillis()
                val dTime = currentTimeMillis - lastClickTime.element
                lastClickTime.element = currentTimeMillis
                if (dTime < 500) {
                    return
                }

                // The layout position is read at click time, so the item matches the row as it is
                // drawn now. The cast requires every item in this adapter to be FileData.
                val any = adapter.items[holder.layoutPosition] as FileData

                val menuItems = arrayListOf(
                    MenuItem(R.drawable.king_share, activity.getString(R.string.FD_doc_share1)),
                    MenuItem(R.drawable.king_edit, activity.getString(R.string.FD_Rename)),
                    MenuItem(R.drawable.king_info, activity.getString(R.string.FD_player_property)),
                    MenuItem(R.drawable.king_clear_cache, activity.getString(R.string.FD_doc_delete3))
                )
                // The same list, in the order share, rename, property, delete, is given to
                // MediaFileMenuClickListener. The popup is kept on the activity.
                val popupMenu = PopupMenu(activity, menuItems, MediaFileMenuClickListener(menuItems, activity, any), false)
                activity.popupMenu = popupMenu
                popupMenu.showNearAnchor(view)
            }

            else->{
                //点击文件
                val currentTimeMillis = System.currentTimeMillis()
                val dTime = currentTimeMillis - lastClickTime.element
                lastClickTime.element = currentTimeMillis
                if (dTime < 500) {
                    return
                }

                val any = adapter.items[holder.layoutPosition] as FileData

                val path = any.path
                val file = File(path)

                val bundle = Bundle()
                // The opened screen receives the activity's needsRefresh flag and the file's
                // parent folder, which is null when the path has no parent.
                bundle.putBoolean("KEY_PLAYLIST", activity.needsRefresh)
                bundle.putString("KEY_FOLDER",file.parentFile?.absolutePath)
                ViewFinder.open(activity, any.path, bundle)
            }
        }
    }
}
