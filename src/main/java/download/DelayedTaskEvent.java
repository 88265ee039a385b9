/*
 * Replays one block event on a download task's own listener when run, so ListenerChain can post it
 * to a Handler: mode 0 is onBlockStart, 1 is onBlockEnd, and any other mode is onProgress, all
 * with the stored block number and long value.
 */
package download;

import download.task.DownloadTask;

public final class DelayedTaskEvent implements Runnable {
	public final DownloadTask task;
	public final int blockCount;
	public final long offset;
	public final int mode;
	
	public DelayedTaskEvent(DownloadTask task, int block, long value, int mode) {
		this.mode = mode;
		this.task = task;
		blockCount = block;
		offset = value;
	}
	
	public final void run() {
		switch (mode) {
			case 0 :
				task.listener.onBlockStart(task, blockCount, offset);
				return;
			case 1 :
				task.listener.onBlockEnd(task, blockCount, offset);
				return;
			default :
				task.listener.onProgress(task, blockCount, offset);
		}
	}
}
