/*
 * Handles the three controls of the private-folder import screen, chosen by action: 0 goes back, 1
 * imports the checked videos, and any other value toggles select-all. All three share one
 * lastClickTime reference, so a tap within 500 ms of the previous tap on any of them is ignored.
 * Import hands the checked adapter items to the view model with a SelectionResultCallback, which
 * later trims the list and closes the screen.
 */
package com.video.player.easy.downloader.ui.file

import android.view.View
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.databinding.ActivityPrivateFileAllAddBinding as FileAllAddBinding
import app.dialog2.LoadingDialog
import app.bookmark.PlaybackSettings
import kotlin.jvm.internal.Ref

class FileAllAddClickListener(val lastClickTime: Ref.LongRef,val activity: PrivateFileAllAddActivity,val action: Int) : View.OnClickListener {


    override fun onClick(view: View) {
        when(action){
            0->{
                //返回
                val currentTimeMillis = System.currentTimeMillis()
                val dTime = currentTimeMillis - lastClickTime.element
                // The time is stored before the check, so steady rapid tapping keeps the window
                // open: after one tap passes, taps 400 ms apart are all dropped.
                lastClickTime.element = currentTimeMillis
                if (dTime < 500) {
                    return
                }

                activity.onBackPressed()
            }
            1->{
                //导入选中的文件
                val currentTimeMillis = System.currentTimeMillis()
                val dTime = currentTimeMillis - lastClickTime.element
                lastClickTime.element = currentTimeMillis
                if (dTime < 500) {
                    return
                }

                // A dialog that is already showing is reused rather than stacked.
                // SelectionResultCallback dismisses it.
                if (activity.progressDialog==null || !activity.progressDialog!!.isShowing){
                    val loadingDialog = LoadingDialog(activity)
                    loadingDialog.textResId = R.string.FD_Private_folder_importing
                    loadingDialog.show()
                    activity.progressDialog = loadingDialog
                }

                val selectedIds = ArrayList<PlaybackSettings>()
                val binding = activity.binding!! as FileAllAddBinding
                val adapter = binding.recyclerView.adapter as VideoFileAdapter
                val ls = adapter.items
                for (item in ls) {
                    if (item.isSelected) {
                        selectedIds.add(item)
                    }
                }

                // Callback action 0 removes the returned items from this adapter, then dismisses
                // the dialog and finishes the activity.
                activity.viewModel.processFiles(selectedIds, SelectionResultCallback(0, adapter, activity))
            }
            else->{
                //点击全选文本
                val currentTimeMillis = System.currentTimeMillis()
                val dTime = currentTimeMillis - lastClickTime.element
                lastClickTime.element = currentTimeMillis
                if (dTime < 500) {
                    return
                }

                val binding = activity.binding!! as FileAllAddBinding
                // Every item is set to the opposite of the button's current selected state, so one
                // tap selects all items and the next clears them.
                val isAll = binding.selectAllButton.isSelected
                val adapter = binding.recyclerView.adapter as VideoFileAdapter
                val ls = adapter.items
                for (item in ls) {
                    item.isSelected = !isAll
                }

                binding.recyclerView.adapter?.notifyDataSetChanged()

                activity.updateSelectedCount(ls)
            }
        }
    }
}
