/*
 * Replays a block response event on the task's own listener when run. It carries the block index,
 * retry count and info map captured at construction, so the event can be posted to a Handler.
 */
package download;

import java.util.Map;

import download.task.DownloadTask;

public final class MapEventRunnable implements Runnable {
	public final DownloadTask task;
	public final int block;
	public final int retryCount;
	public final Map info;

	public MapEventRunnable(int block, int retryCount, DownloadTask task, Map map) {
		this.task = task;
		this.block = block;
		this.retryCount = retryCount;
		info = map;
	}

	@Override
	public final void run() {
		task.listener.onBlockResponse(task, block, retryCount, info);
	}
}
