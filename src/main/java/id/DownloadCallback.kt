/*
 * Adapts OkDownload's single-block listener to five abstract callbacks that the segment listeners
 * implement.
 */
package id

import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.liulishuo.okdownload.core.listener.DownloadListener1
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist

/** OkDownload's one-block listener under the names the segment listeners implement. */
abstract class DownloadCallback : DownloadListener1() {
    abstract fun onStart(task: DownloadTask)
    abstract fun onProgress(task: DownloadTask, currentOffset: Long)
    abstract fun onRetry(task: DownloadTask, cause: ResumeFailedCause)
    abstract fun onError(task: DownloadTask, cause: EndCause, exception: Exception?, model: Listener1Assist.Listener1Model)
    abstract fun onDownloadEnd(task: DownloadTask, result: Listener1Assist.Listener1Model)

    /**
     * The listener model is dropped; implementers only get the task.
     */
    override fun taskStart(task: DownloadTask, model: Listener1Assist.Listener1Model) = onStart(task)
    override fun retry(task: DownloadTask, cause: ResumeFailedCause) = onRetry(task, cause)
    /**
     * Connection details are ignored; nothing is forwarded.
     */
    override fun connected(task: DownloadTask, blockCount: Int, currentOffset: Long, totalLength: Long) {}
    /**
     * Only the current offset is passed on; totalLength is dropped.
     */
    override fun progress(task: DownloadTask, currentOffset: Long, totalLength: Long) = onProgress(task, currentOffset)
    /**
     * Every end, whatever its cause, goes to onError first and then to onDownloadEnd, so onError
     * implementers must check cause themselves.
     */
    override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?, model: Listener1Assist.Listener1Model) {
        onError(task, cause, realCause, model)
        onDownloadEnd(task, model)
    }
}
