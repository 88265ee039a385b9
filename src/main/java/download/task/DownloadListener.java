/*
 * Lets the app's listeners implement OkDownload's DownloadListener under their own method names:
 * each default method of the library interface passes its arguments unchanged to one abstract app
 * method, so an implementer writes only the eleven app methods.
 */
package download.task;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;

import java.util.List;
import java.util.Map;

/** OkDownload's listener under the names the app's listeners implement. */
public interface DownloadListener extends com.liulishuo.okdownload.DownloadListener {
    void onPending(DownloadTask task);
    void onRetryHeaders(DownloadTask task, Map<String, List<String>> headers);
    void onResponseHeader(DownloadTask task, int responseCode, Map<String, List<String>> headers);
    /**
     * Receives downloadFromBeginning, the case where the stored breakpoint could not be resumed
     * and the download starts over.
     */
    void onResumed(DownloadTask task, BreakpointInfo info, ResumeFailedCause cause);
    /**
     * Receives downloadFromBreakpoint, when the download goes on from saved progress.
     */
    void onConnected(DownloadTask task, BreakpointInfo info);
    void onConnectedHeader(DownloadTask task, int blockIndex, Map<String, List<String>> headers);
    void onConnectedWithHeaders(DownloadTask task, int blockIndex, int responseCode, Map<String, List<String>> headers);
    /**
     * Receives fetchStart; contentLength is the size of the block about to be fetched.
     */
    void onRetry(DownloadTask task, int blockIndex, long contentLength);
    /**
     * Receives fetchProgress; increaseBytes is a delta, so the implementer must add up totals.
     */
    void onProgress(DownloadTask task, int blockIndex, long increaseBytes);
    void onBlockComplete(DownloadTask task, int blockIndex, long contentLength);
    /**
     * Receives taskEnd; exception is the real cause and may be null when the task ended normally.
     */
    void onTaskEnded(DownloadTask task, EndCause cause, Exception exception);

    /**
     * An implementer that overrides one of these defaults skips the matching app method.
     */
    @Override default void taskStart(DownloadTask task) { onPending(task); }
    @Override default void connectTrialStart(DownloadTask task, Map<String, List<String>> headers) { onRetryHeaders(task, headers); }
    @Override default void connectTrialEnd(DownloadTask task, int code, Map<String, List<String>> headers) { onResponseHeader(task, code, headers); }
    @Override default void downloadFromBeginning(DownloadTask task, BreakpointInfo info, ResumeFailedCause cause) { onResumed(task, info, cause); }
    @Override default void downloadFromBreakpoint(DownloadTask task, BreakpointInfo info) { onConnected(task, info); }
    @Override default void connectStart(DownloadTask task, int block, Map<String, List<String>> headers) { onConnectedHeader(task, block, headers); }
    @Override default void connectEnd(DownloadTask task, int block, int code, Map<String, List<String>> headers) { onConnectedWithHeaders(task, block, code, headers); }
    @Override default void fetchStart(DownloadTask task, int block, long length) { onRetry(task, block, length); }
    @Override default void fetchProgress(DownloadTask task, int block, long bytes) { onProgress(task, block, bytes); }
    @Override default void fetchEnd(DownloadTask task, int block, long length) { onBlockComplete(task, block, length); }
    @Override default void taskEnd(DownloadTask task, EndCause cause, Exception realCause) { onTaskEnded(task, cause, realCause); }
}
