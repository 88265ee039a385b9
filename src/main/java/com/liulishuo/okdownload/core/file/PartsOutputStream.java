package com.liulishuo.okdownload.core.file;

import androidx.annotation.NonNull;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.breakpoint.DownloadStore;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicLong;

/**
 * OkDownload 1.0.7's writer of a download's parts (the served library), as download.DownloadEngine
 * sets it up. Its sync thread walks the parts' streams by position up to the number of parts it
 * counts, and died (a download whose parts waited on it never ended, or failed unsynced) when the
 * two disagreed:
 * - when a part's stream was added while the walk ran (the thread starts at the first part's first
 *   bytes, while the other parts open theirs): adding a stream and the walk now take turns;
 * - once a finished part's stream was dropped: a closed part now stands in its place. Its bytes
 *   went to its file on close, so its last sync has nothing left to write.
 * A finished part waits for the sync thread in steps of one sync interval, until its bytes are
 * synced: its one wake-up is lost when the sync thread sees the part end before the part starts
 * waiting (parts of a small file end together), and the part then waited for ever.
 */
public class PartsOutputStream extends MultiPointOutputStream {
    /** OkDownload's default sync interval: the sync thread flushes the parts at least this often. */
    private static final long SYNC_INTERVAL_MILLIS = 2000;

    /** Held while a part's stream is added and while the sync thread walks the streams. */
    private final Object streams = new Object();

    public PartsOutputStream(@NonNull DownloadTask task, @NonNull BreakpointInfo info, @NonNull DownloadStore store) {
        super(task, info, store);
    }

    @Override
    synchronized DownloadOutputStream outputStream(int blockIndex) throws IOException {
        DownloadOutputStream outputStream = outputStreamMap.get(blockIndex);
        if (outputStream != null) return outputStream;
        synchronized (streams) {
            return super.outputStream(blockIndex);
        }
    }

    @Override
    void flushProcess() throws IOException {
        synchronized (streams) {
            super.flushProcess();
        }
    }

    @Override
    synchronized void close(int blockIndex) throws IOException {
        DownloadOutputStream outputStream = outputStreamMap.get(blockIndex);
        if (outputStream != null) {
            outputStream.close();
            outputStreamMap.put(blockIndex, new ClosedPart());
        }
    }

    /**
     * A finished part's wait ends once the sync thread has synced its bytes (or the sync has ended):
     * woken by the interval alone, it closed and failed its check with all its bytes on disk.
     */
    @Override
    void ensureSync(boolean isNoMoreStream, int blockIndex) {
        super.ensureSync(isNoMoreStream, blockIndex);
        AtomicLong noSyncLength = noSyncLengthMap.get(blockIndex);
        while (noSyncLength != null && noSyncLength.get() > 0 && syncFuture != null && !syncFuture.isDone()) {
            parkThread();
        }
    }

    @Override
    void parkThread() {
        parkThread(SYNC_INTERVAL_MILLIS);
    }

    /** A part whose file is closed: nothing more is written to it. */
    private static class ClosedPart implements DownloadOutputStream {
        @Override
        public void write(byte[] b, int off, int len) throws IOException {
            throw new IOException("part closed");
        }

        @Override
        public void close() {
        }

        @Override
        public void flushAndSync() {
        }

        @Override
        public void seek(long offset) throws IOException {
            throw new IOException("part closed");
        }

        @Override
        public void setLength(long newLength) throws IOException {
            throw new IOException("part closed");
        }
    }
}
