/*
 * Completion callback whose behaviour depends on action. Action 0 removes the returned set from a
 * VideoFileAdapter, refreshes it, reports the add event, dismisses the import dialog and finishes
 * PrivateFileAllAddActivity. Any other action casts host and result to SortPair and passes them,
 * host first, to target's i.
 */
package com.video.player.easy.downloader.ui.file

import app.report.EventReporter
import sort.SortPair

class SelectionResultCallback(val action: Int,val target: Any?,val host: Any?) : (Any) -> Unit {

    override fun invoke(it: Any) {
        when(action){
            0->{
                @Suppress("UNCHECKED_CAST")
                val removedSet = it as Set<Any?>
                val adapter = target as VideoFileAdapter

                val ls = adapter.items
                ls.removeIf { t ->
                    removedSet.contains(t)
                }
                // 通知适配器更新
                adapter.notifyDataSetChanged()

                EventReporter.report("ED_PFolder_add_videos", "button")
                val activity = host as PrivateFileAllAddActivity
                activity.progressDialog?.dismiss()
                activity.finish()
            }
            else->{
                val second = it as SortPair
                val handler = target as com.facebook.applinks.b_2
                val first = host as SortPair

                handler.i(first, second)
            }
        }
    }
}
