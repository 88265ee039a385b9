package com.liulishuo.okdownload.core.file;

import androidx.annotation.NonNull;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.breakpoint.DownloadStore;

import java.io.IOException;

/**
 * OkDownload 1.0.7's writer of a download's parts (the served library), as download.DownloadEngine
 * sets it up, with two waits of the library made to end:
 * - A finished part's file is closed but its stream stays listed. The sync thread walks the listed
 *   streams by position up to the number of parts; once a part's stream was dropped it read past
 *   the list, died, and a download whose parts still waited on it never ended.
 * - A finished part waits for the sync thread at most one sync interval. Its one wake-up is lost
 *   when the sync thread sees the part end before the part starts waiting (parts of a small file
 *   end together), and the part then waited for ever.
 */
public class PartsOutputStream extends MultiPointOutputStream {
    /** OkDownload's default sync interval: the sync thread flushes the parts at least this often. */
    private static final long SYNC_INTERVAL_MILLIS = 2000;

    public PartsOutputStream(@NonNull DownloadTask task, @NonNull BreakpointInfo info, @NonNull DownloadStore store) {
        super(task, info, store);
    }

    @Override
    synchronized void close(int blockIndex) throws IOException {
        DownloadOutputStream outputStream = outputStreamMap.get(blockIndex);
        if (outputStream != null) outputStream.close();
    }

    @Override
    void parkThread() {
        parkThread(SYNC_INTERVAL_MILLIS);
    }
}
