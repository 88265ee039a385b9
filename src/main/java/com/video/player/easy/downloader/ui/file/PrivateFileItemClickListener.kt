/*
 * Handles clicks on rows of the private-folder list. The secondary constructor chosen by argument
 * order fixes the action: activity before adapter opens the folder menu (0), and adapter before
 * activity opens the folder (1). Both look up the row by the holder's layout position and ignore a
 * tap within 500 ms of the previous one.
 */
package com.video.player.easy.downloader.ui.file

import app.report.EventReporter
import android.os.Bundle
import android.view.View
import app.playlist.FileOperationDialog
import kotlin.jvm.internal.Ref
import app.player.ViewFinder

class PrivateFileItemClickListener private constructor(val action: Int,val lastClickTime: Ref.LongRef,val adapter: PrivateFileAdapter,val holder: PrivateFileViewHolder2,val activity: PrivateFileActivity) : View.OnClickListener {

    constructor(lastClickTime: Ref.LongRef,adapter: PrivateFileAdapter,holder: PrivateFileViewHolder2,activity: PrivateFileActivity):this(1,lastClickTime,adapter,holder,activity)
    constructor(lastClickTime: Ref.LongRef,activity: PrivateFileActivity,adapter: PrivateFileAdapter,holder: PrivateFileViewHolder2):this(0,lastClickTime,adapter,holder,activity)

    override fun onClick(view: View) {
        when(action){
            0->{
                //文件夹-菜单点击
                val currentTimeMillis = System.currentTimeMillis()
                val dTime = currentTimeMillis - lastClickTime.element
                lastClickTime.element = currentTimeMillis
                if (dTime < 500) {
                    return
                }

                val any = adapter.items[holder.layoutPosition]

                val fileDialog = FileOperationDialog().apply {
                    this.fileName = any.title
                    // The callback receives the dialog itself, the activity and the row item, so
                    // the chosen operation acts on that folder.
                    this.onSelected = PrivateFileMenuCallback(this, this@PrivateFileItemClickListener.activity, any, 0)
                }
                fileDialog.show(activity.supportFragmentManager, "")
                // The event is reported only after the dialog is shown. Ignored rapid taps report
                // nothing.
                EventReporter.reportEvent("ED_PFolder_menu",null)
            }

            else->{
                //文件夹点击
                val currentTimeMillis = System.currentTimeMillis()
                val dTime = currentTimeMillis - lastClickTime.element
                lastClickTime.element = currentTimeMillis
                if (dTime < 500) {
                    return
                }

                val folderPath = adapter.items[holder.layoutPosition].privatePath
                // A folder with no private path does nothing on tap. Otherwise the adapter's tag
                // is passed along with the path, so the opened screen gets the same tag.
                if (folderPath!=null){
                    val bundle = Bundle()
                    bundle.putString("KEY_TAG",adapter.tag)
                    ViewFinder.open(activity,folderPath,bundle)
                }
            }
        }
    }
}
