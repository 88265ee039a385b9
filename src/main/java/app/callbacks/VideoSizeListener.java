/*
 * Forwards MediaPlayer video size changes to a view: mode 0 casts the view to v9_2 and calls
 * v9_2.c, and other modes cast it to y7_2 and call y7_2.a, each with the player, width and height.
 */
package app.callbacks;

import android.media.MediaPlayer;
import android.view.View;

import com.inmobi.media.v9_2;
import com.inmobi.media.y7_2;

public final class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {

	public VideoSizeListener(View view, int mode) {
		this.mode = mode;
		this.view = view;
	}

	public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
		int mode = this.mode;
		View view = this.view;
		switch (mode) {
			case 0 :
				v9_2.c((v9_2) view, mediaPlayer, width, height);
				return;
			default :
				y7_2.a((y7_2) view, mediaPlayer, width, height);
				return;
		}
	}

	public final int mode;
	/**
	 * Must be a v9_2 for mode 0 and a y7_2 otherwise, or the cast in onVideoSizeChanged throws.
	 */
	public final View view;
}
