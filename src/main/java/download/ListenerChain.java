/*
 * Adapts download events to DownloadListener targets, choosing its behaviour by mode in each
 * callback. In mode 0 the decision is made per task. When task.postCallbacks is set, the event and
 * its arguments are wrapped in a Runnable and posted to the held Handler, so the task's listener
 * runs later on that Handler's thread, in posting order. Otherwise task.listener is called
 * directly on the calling thread. In other modes each call is repeated on every element of the
 * listener array, in array order.
 */
package download;

import android.os.Handler;
import android.os.SystemClock;

import java.util.Map;
import java.util.Objects;

import events.TaskStatusRunnable;

import executor.ExecutorTask;

import runnables.TaskRunnable;

import status.TaskInfo;
import status.TaskStatus;

import storage.TaskBytes;

import download.task.DownloadListener;
import download.task.DownloadTask;
import download.task.TaskManager;

// Mode 0 hands each event to the task's own listener, posting it through a Handler when the task asks for it;
// any other mode forwards each event to every listener of an array.
public final class ListenerChain implements DownloadListener {

	/**
	 * The object must be a Handler for mode 0 and a DownloadListener array for any other mode;
	 * each callback casts it and throws ClassCastException on a mismatch.
	 */
	public ListenerChain(Object object, int mode) {
		this.mode = mode;
		this.listeners = object;
	}

	@Override
	public void onEnd(DownloadTask task, TaskStatus status, Exception exception) {
		switch (mode) {
		case 0: {
			if (status == TaskStatus.ERROR) {
				int id = task.id;
				Objects.toString(status);
				Objects.toString(exception);
			}
			TaskManager.getInstance().getClass();
			// Posting defers delivery, so the listener may see this end only after the caller has
			// returned.
			if (task.postCallbacks) {
				Runnable sReportParesed = new TaskStatusRunnable(this, task, status, exception, 6);
				((Handler) listeners).post(sReportParesed);
			} else {
				task.listener.onEnd(task, status, exception);
			}
			break;
		}
		default: {
			DownloadListener[] listeners_array = (DownloadListener[]) listeners;
			// An exception from one listener stops delivery to the listeners after it; an empty
			// array does nothing.
			for (DownloadListener listener: listeners_array) {
				listener.onEnd(task, status, exception);
			}
		}
		}
	}

	@Override
	public void onInfoCreated(DownloadTask task, TaskBytes bytes, TaskInfo info) {
		switch (mode) {
		case 0: {
			int id = task.id;
			TaskManager.getInstance().getClass();
			if (task.postCallbacks) {
	        	Runnable sReportParesed = new TaskStatusRunnable(this, task, bytes, info, 7);
	        	((Handler) listeners).post(sReportParesed);
			} else {
				task.listener.onInfoCreated(task, bytes, info);
			}
			break;
		}
		default: {
			DownloadListener[] listeners_array = (DownloadListener[]) listeners;
			for (DownloadListener listener: listeners_array) {
				listener.onInfoCreated(task, bytes, info);
			}
		}
		}
	}

	@Override
	public void onProgress(DownloadTask task, int block, long contLen) {
		switch (mode) {
		case 0:
			// Records the current uptime as the task's last progress time whenever an interval is
			// set, before delivery and whether or not the event is posted.
			if (task.minProgressInterval > 0) {
				long uptimeMillis = SystemClock.uptimeMillis();
				task.lastProgressTime.set(uptimeMillis);
			}

			if (task.postCallbacks) {
				// DelayedTaskEvent mode 2 replays this event as onProgress; modes 0 and 1 below
				// serve block start and block end.
				Runnable sReportParesed = new DelayedTaskEvent(task, block, contLen, 2);
				((Handler) listeners).post(sReportParesed);
			} else {
				// Direct path: the listener runs on the caller's thread before onProgress returns.
				task.listener.onProgress(task, block, contLen);
			}
			break;
		default:
			DownloadListener[] listeners_array = (DownloadListener[]) listeners;
			for (DownloadListener listener: listeners_array) {
				listener.onProgress(task, block, contLen);
			}
		}
	}

	@Override
	public void onBlockPrepare(DownloadTask task, int block, Map info) {
		switch (mode) {
		case 0: {
			int id = task.id;
			Objects.toString(info);
			if (task.postCallbacks) {
				// TypefaceRunnable mode 0 replays onBlockPrepare; onBlockRequest uses mode 1 of
				// the same constructor.
				Runnable sReportParesed = new TypefaceRunnable(block, 0, task, info);
				((Handler) listeners).post(sReportParesed);
			} else {
				task.listener.onBlockPrepare(task, block, info);
			}
			break;
		}
		default: {
			DownloadListener[] listeners_array = (DownloadListener[]) listeners;
			for (DownloadListener listener: listeners_array) {
				listener.onBlockPrepare(task, block, info);
			}
		}
		}
	}

	@Override
	public void onInfoReady(DownloadTask task, TaskBytes bytes) {
		switch (mode) {
		case  0: {
			int id = task.id;
			TaskManager.getInstance().getClass();
			if (task.postCallbacks) {
				// ExecutorTask selectors 15 and 14 are used for onInfoReady and onRequest; the
				// posted object holds this chain, the task and the event argument.
				Runnable sReportParesed = new ExecutorTask(this, task, bytes, 15);
				((Handler) listeners).post(sReportParesed);
			} else {
				task.listener.onInfoReady(task, bytes);
			}
			break;
		}
		default: {
			DownloadListener[] listeners_array = (DownloadListener[]) listeners;
			for (DownloadListener listener: listeners_array) {
				listener.onInfoReady(task, bytes);
			}
		}
		}
	}

	@Override
	public void onRequest(DownloadTask task, Map info) {
		switch (mode) {
		case 0: {
			int id = task.id;
			Objects.toString(info);
			if (task.postCallbacks) {
				Runnable sReportParesed = new ExecutorTask(this, task, info, 14);
				((Handler) listeners).post(sReportParesed);
			} else {
				task.listener.onRequest(task, info);
			}
			break;
		}
		default: {
			DownloadListener[] listeners_array = (DownloadListener[]) listeners;
			for (DownloadListener listener: listeners_array) {
				listener.onRequest(task, info);
			}
		}
		}
	}

	@Override
	public void onStart(DownloadTask task) {
		switch (mode) {
		case 0: {
			int id = task.id;
			TaskManager.getInstance().getClass();
			if (task.postCallbacks) {
				// TaskRunnable with selector 3 is posted for onStart and holds this chain and the
				// task.
				Runnable sReportParesed = new TaskRunnable(3, this, task);
				((Handler) listeners).post(sReportParesed);
			} else {
				task.listener.onStart(task);
			}
			break;
		}
		default: {
			DownloadListener[] listeners_array = (DownloadListener[]) listeners;
			for (DownloadListener listener: listeners_array) {
				listener.onStart(task);
			}
		}
		}
	}

	@Override
	public void onBlockStart(DownloadTask task, int block, long contLen) {
		switch (mode) {
		case 0: {
			int id = task.id;
			if (task.postCallbacks) {
				Runnable sReportParesed = new DelayedTaskEvent(task, block, contLen, 0);
				((Handler) listeners).post(sReportParesed);
			} else {
				task.listener.onBlockStart(task, block, contLen);
			}
			break;
		}
		default: {
			DownloadListener[] listeners_array = (DownloadListener[]) listeners;
			for (DownloadListener listener: listeners_array) {
				listener.onBlockStart(task, block, contLen);
			}
		}
		}
	}

	@Override
	public void onBlockEnd(DownloadTask task, int block, long contLen) {
		switch (mode) {
		case 0: {
			int id = task.id;
			if (task.postCallbacks) {
				Runnable sReportParesed = new DelayedTaskEvent(task, block, contLen, 1);
				((Handler) listeners).post(sReportParesed);
			} else {
				task.listener.onBlockEnd(task, block, contLen);
			}
			break;
		}
		default: {
			DownloadListener[] listeners_array = (DownloadListener[]) listeners;
			for (DownloadListener listener: listeners_array) {
				listener.onBlockEnd(task, block, contLen);
			}
		}
		}
	}

	@Override
	public void onBlockRequest(DownloadTask task, int block, Map info) {
		switch (mode) {
		case 0: {
			int id = task.id;
			Objects.toString(info);
			if (task.postCallbacks) {
				Runnable sReportParesed = new TypefaceRunnable(block, 1, task, info);
				((Handler) listeners).post(sReportParesed);
			} else {
				task.listener.onBlockRequest(task, block, info);
			}
			break;
		}
		default: {
			DownloadListener[] listeners_array = (DownloadListener[]) listeners;
			for (DownloadListener listener: listeners_array) {
				listener.onBlockRequest(task, block, info);
			}
		}
		}
	}

	@Override
	public void onBlockResponse(DownloadTask task, int block, int retryCount, Map info) {
		switch (mode) {
		case 0: {
			int id = task.id;
			Objects.toString(info);
			if (task.postCallbacks) {
				// MapEventRunnable keeps the retry count alongside the block and map, which the
				// other block runnables cannot carry.
				Runnable sReportParesed = new MapEventRunnable(block, retryCount, task, info);
				((Handler) listeners).post(sReportParesed);
			} else {
				task.listener.onBlockResponse(task, block, retryCount, info);
			}
			break;
		}
		default: {
			DownloadListener[] listeners_array = (DownloadListener[]) listeners;
			for (DownloadListener listener: listeners_array) {
				listener.onBlockResponse(task, block, retryCount, info);
			}
		}
		}
	}

	public final int mode;
	public final Object listeners;
}
