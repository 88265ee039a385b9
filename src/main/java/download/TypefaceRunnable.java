/*
 * One Runnable serving two uses, chosen by mode. Modes 0 and 1 replay onBlockPrepare or
 * onBlockRequest on a download task's listener with a block index and map. Mode 2 applies a
 * typeface and style to a TextView.
 */
package download;

import android.graphics.Typeface;
import android.widget.TextView;

import java.util.Map;

import download.task.DownloadTask;

public final class TypefaceRunnable implements Runnable {

	public TypefaceRunnable(TextView textView, Typeface typeface, int style) {
		mode = 2;
		owner = textView;
		extra = typeface;
		value = style;
	}

	/**
	 * Only modes 0 and 1 suit this constructor; any other mode would make run cast the task to
	 * TextView and fail.
	 */
	public TypefaceRunnable(int value, int mode, DownloadTask task, Map map) {
		this.mode = mode;
		owner = task;
		this.value = value;
		extra = map;
	}

	public final void run() {
		switch (mode) {
			case 0 :
				((DownloadTask) owner).listener.onBlockPrepare((DownloadTask) owner, value, (Map) extra);
				return;
			case 1 :
				((DownloadTask) owner).listener.onBlockRequest((DownloadTask) owner, value, (Map) extra);
				return;
			default :
				((TextView) owner).setTypeface((Typeface) extra, value);
				return;
		}
	}

	public final int mode;
	public final Object owner;
	public final int value;
	public final Object extra;
}
