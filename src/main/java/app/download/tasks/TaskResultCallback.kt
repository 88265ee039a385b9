/*
 * Handles a Boolean result for a download task in one of two modes. On false, both modes launch an
 * asynchronous progress write and update the notification with a state code: 3 in mode 0 and 9 in
 * mode 1. Mode 0 also posts a DownloadFailedEvent. On true, both modes dismiss the task's
 * notification and, while the foreground service runs, call DownloadForegroundService.w(true).
 */
package app.download.tasks

import app.actions.DownloadUtils
import app.download.DownloadFailedEvent
import app.download.notify.ProgressNotifier
import com.google.gson.internal.e_2
import com.video.player.easy.downloader.download.DownloadForegroundService
import download.task.DownloadSlot
import com.liulishuo.okdownload.DownloadTask

/**
 * Универсальный колбэк вида `Function1<Boolean, Unit>`.
 *
 * @param owner  объект-владелец
 * @param task   DownloadTask, к которому относим результат  
 * @param speed  текущая скорость
 * @param kind   вариант обработки: 0 или 1
 */
class TaskResultCallback private constructor(
    val owner:  DownloadProgressListener,
    val task:   DownloadTask,
    val speed:  DownloadSlot,
    val kind:   Int
) : Function1<Boolean, Unit> {

    /**
     * Argument order alone picks the mode: owner first gives MODE_V0, and task first gives
     * MODE_V1.
     */
    constructor(owner: DownloadProgressListener, task: DownloadTask, speed: DownloadSlot) :
            this(owner, task, speed, MODE_V0)

    constructor(task: DownloadTask, owner: DownloadProgressListener, speed: DownloadSlot) :
            this(owner, task, speed, MODE_V1)

    companion object {
        const val MODE_V0 = 0
        const val MODE_V1 = 1
    }

    override fun invoke(isAvailable: Boolean) {
        when (kind) {

            /*───────────────────────── kind == 0 ──────────────────────────*/
            0 -> if (!isAvailable) {

                // This call returns before the database write runs, so the notifier update and
                // event below do not wait for it.
                DownloadProgressListener.launchProgressUpdate(task, speed, 3)

                ProgressNotifier.update(3, task)

                // публикуем DownloadFailedEvent(...)
                eventBusBy(DownloadFailedEvent::class.java.name)
                    .post(DownloadFailedEvent(task.url, task.info?.filenameHolder?.get() ?: ""))

            } else {

                // isAvailable == true → чистим ProgressNotifier
                ProgressNotifier.dismiss(task.id)

                // DownloadForegroundService.w(true) is called only while the foreground download service is running.
                if (
                    DownloadForegroundService.isRunning()
                ) DownloadForegroundService.w(true)
            }

            /*───────────────────────── kind == 1 ──────────────────────────*/
            else -> {
                // The id is removed before the result is checked, so it leaves the pending set on
                // success and failure alike.
                DownloadUtils.pendingIds.remove(task.id)

                if (!isAvailable) {
                    DownloadProgressListener.launchProgressUpdate(task, speed, 9)
                    ProgressNotifier.update(9, task)
                } else {
                    ProgressNotifier.dismiss(task.id)

                    if (
                        DownloadForegroundService.isRunning()
                    ) DownloadForegroundService.w(true)
                }
            }
        }
    }

    /* helper: получение шины событий по имени класса ---------------*/
    private fun eventBusBy(name: String) = androidx.appcompat.app.b_2.v(name)
}
