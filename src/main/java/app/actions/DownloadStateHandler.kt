/*
 * Decides what happens after one track group (video ".ts", audio ".ts_a" or subtitle ".ts_s",
 * chosen by key) of an m3u8 download finishes. handleTaskStatus reads the shared taskInfo.status
 * and several shared counters. From them it either publishes a state change, schedules a retry,
 * frees the manager slot or renames the download. Changes to manager's hasTs/hasAudio/hasSubtitle
 * flags happen under manager.lock. Those flags are read again under that lock when deciding
 * whether another track still needs a retry.
 */
package app.actions

import app.download.notify.ProgressNotifier
import com.video.player.easy.downloader.download.DownloadForegroundService
import app.bookmark.PlaybackSettings as ValueState
import app.bookmark.M3u8FileItem
import com.liulishuo.okdownload.DownloadContext
import app.download.DownloadStateEvent
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

@Suppress("LocalVariableName", "NAME_SHADOWING")
class DownloadStateHandler(val manager: DownloadManager,val json: M3u8FileItem,val taskInfo: ValueState,val fileM3u8: File,val startValue: Ref.IntRef,val taskIndex: Ref.IntRef,val key: String,val taskId: Int,val endValue: Ref.IntRef,val endValue2: Ref.IntRef,val taskTitle:String) {

    /**
     * Called with the finished DownloadContext, though only the captured fields are read.
     */
    fun handleTaskStatus(context: DownloadContext) {
        // The group entry is dropped first, so later segment checks do not count this group.
        DownloadHelper.groupTasks.remove(taskId)
        // When status 2 ends with startValue differing from endValue, the task is moved to status
        // 3, saved and broadcast as a DownloadStateEvent.
        if (taskInfo.status == 2) {
            if (startValue.element != endValue.element) {
                taskInfo.status = 3
                DownloadManager.update(taskInfo, json)
                androidx.appcompat.app.b_2.v(DownloadStateEvent::class.java.name).post(DownloadStateEvent(taskInfo.headline, taskInfo.title))
            }else{
                endValue2.element
            }
        }
        if (taskInfo.status == 3) {
            // Notifications are only reset once no segments remain for taskId; the status is
            // dispatched either way.
            if (DownloadHelper.hasNoTsSegments(taskId)) {
                ProgressNotifier.cancel(taskInfo.taskNumber)
                ProgressNotifier.update(taskInfo, 3)
                if (DownloadForegroundService.isRunning()) {
                    ForegroundNotifier.setRunning(false)
                }
            }
            AppScope.launch { dispatchStatus(taskInfo) }
        }

        else if (taskInfo.status == 9) {
            if (DownloadHelper.hasNoTsSegments(taskId)) {
                ProgressNotifier.cancel(taskInfo.taskNumber)
                ProgressNotifier.update(taskInfo, 9)
                if (DownloadForegroundService.isRunning()) {
                    ForegroundNotifier.setRunning(false)
                }
                TaskScope.get().launch {
                    retryTask(taskInfo)
                }
            }
            AppScope.launch { dispatchStatus(taskInfo) }
        }
        else if(endValue2.element==endValue.element){
            synchronized(manager.lock) {
                when(key){
                    ".ts_a"-> manager.hasAudio=false
                    ".ts_s"->manager.hasSubtitle=false
                    else-> manager.hasTs=false
                }
            }
            // All segments complete: the progress notification is removed and the foreground
            // notifier is told to keep running.
            if (json.tsCompleteSize == json.tsSize) {
                ProgressNotifier.cancel(taskInfo.taskNumber)
                if (DownloadForegroundService.isRunning()) {
                    ForegroundNotifier.setRunning(true)
                }
            }else{
                // Removing the finished key leaves the two other tracks to inspect, e.g. key
                // ".ts_a" leaves ".ts" and ".ts_s".
                val map = hashMapOf(".ts" to "m3u8.list", ".ts_a" to "audioList.list", ".ts_s" to "subtitleList.list")
                map.remove(key)
                synchronized(manager.lock) {
                    // Tracks whose flag is off, or that still have segments under their id
                    // (taskNumber, +100000 for audio, +200000 for subtitle), are skipped with
                    // continue. The first track passing both checks sets status 9, resets
                    // notifications and launches its retry, then the break stops the loop. So at
                    // most one retry is launched per call.
                    for(_key in map.keys){
                        if(_key==".ts_a"){
                            val _taskid = taskInfo.taskNumber + 100000
                            if (!manager.hasAudio) continue
                            if (DownloadHelper.hasTsSegments(_taskid, _key)) continue
                            taskInfo.status=9
                            DownloadManager.update(taskInfo, json)
                            ProgressNotifier.cancel(taskInfo.taskNumber)
                            ProgressNotifier.update(taskInfo, 9)
                            if (DownloadForegroundService.isRunning()) {
                                ForegroundNotifier.setRunning(false)
                            }
                            TaskScope.get().launch{
                                retryAudio(taskInfo)
                            }
                        }else if(_key==".ts_s"){
                            val _taskid = taskInfo.taskNumber + 200000
                            if (!manager.hasSubtitle) continue
                            if (DownloadHelper.hasTsSegments(_taskid, _key)) continue
                            taskInfo.status=9
                            DownloadManager.update(taskInfo, json)
                            ProgressNotifier.cancel(taskInfo.taskNumber)
                            ProgressNotifier.update(taskInfo, 9)
                            if (DownloadForegroundService.isRunning()) {
                                ForegroundNotifier.setRunning(false)
                            }
                            TaskScope.get().launch{
                                retrySubtitle(taskInfo)
                            }
                        }else {
                            val _taskid= taskInfo.taskNumber
                            if (!manager.hasTs) continue
                            if (DownloadHelper.hasTsSegments(_taskid, _key)) continue
                            taskInfo.status=9
                            DownloadManager.update(taskInfo, json)
                            ProgressNotifier.cancel(taskInfo.taskNumber)
                            ProgressNotifier.update(taskInfo, 9)
                            if (DownloadForegroundService.isRunning()) {
                                ForegroundNotifier.setRunning(false)
                            }
                            TaskScope.get().launch {
                                retryOther(taskInfo)
                            }
                        }
                        break
                    }
                }
            }
            // Frees the slot this task held so the manager can reuse taskIndex.
            manager.runningTasks--
            manager.slotStates[taskIndex.element] = 0
            manager.slotTasks[taskIndex.element] = null
        }
        else {
            // Counters differ and status is neither 3 nor 9. Full completion only clears the
            // notification; otherwise updateDownloadName runs on AppScope.
            if (json.tsCompleteSize == json.tsSize) {
                ProgressNotifier.cancel(taskInfo.taskNumber)
                if (DownloadForegroundService.isRunning()) {
                    ForegroundNotifier.setRunning(true)
                }
            }else {
                AppScope.launch { updateDownloadName(manager, taskIndex, json, taskInfo, taskTitle, key) }
            }
        }
    }
}
