/*
 * Gives every OkDownload listener callback an empty body, so a subclass overrides only the stages
 * it needs, such as fetchProgress for byte counts or taskEnd for the outcome.
 */
package download.listener

import com.liulishuo.okdownload.DownloadListener
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause

/** An OkDownload listener whose callbacks do nothing unless a subclass overrides them. */
abstract class DownloadListenerBase : DownloadListener {
    override fun taskStart(task: DownloadTask) {}
    override fun connectTrialStart(task: DownloadTask, requestHeaderFields: MutableMap<String, MutableList<String>>) {}
    override fun connectTrialEnd(task: DownloadTask, responseCode: Int, responseHeaderFields: MutableMap<String, MutableList<String>>) {}
    /**
     * Called when no breakpoint can be resumed; the cause says why the download restarts from
     * zero.
     */
    override fun downloadFromBeginning(task: DownloadTask, info: BreakpointInfo, cause: ResumeFailedCause) {}
    override fun downloadFromBreakpoint(task: DownloadTask, info: BreakpointInfo) {}
    /**
     * Block callbacks carry blockIndex, the part of a multi-block download they concern.
     */
    override fun connectStart(task: DownloadTask, blockIndex: Int, requestHeaderFields: MutableMap<String, MutableList<String>>) {}
    override fun connectEnd(task: DownloadTask, blockIndex: Int, responseCode: Int, responseHeaderFields: MutableMap<String, MutableList<String>>) {}
    override fun fetchStart(task: DownloadTask, blockIndex: Int, contentLength: Long) {}
    /**
     * increaseBytes is the count added since the previous call, not a running total.
     */
    override fun fetchProgress(task: DownloadTask, blockIndex: Int, increaseBytes: Long) {}
    override fun fetchEnd(task: DownloadTask, blockIndex: Int, contentLength: Long) {}
    override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?) {}
}
