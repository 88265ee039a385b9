/*
 * Defers one call to m2_2 with an l5_2, a key, a flag and a z1_2: mode 0 calls m2_2.b and any
 * other mode calls m2_2.a, each with the arguments in that order.
 */
package app.callbacks;

import com.inmobi.media.l5_2;
import com.inmobi.media.m2_2;
import com.inmobi.media.z1_2;

public final class ConditionalRunnable implements Runnable {

	public ConditionalRunnable(l5_2 listener, String key, boolean flag, z1_2 callback, int mode) {
		this.mode = mode;
		this.listener = listener;
		this.key = key;
		this.flag = flag;
		this.callback = callback;
	}

	@Override
	public final void run() {
		int mode = this.mode;
		String key = this.key;
		l5_2 listener = this.listener;
		z1_2 callback = this.callback;
		boolean flag = this.flag;
		switch (mode) {
			case 0 :
				m2_2.b(listener, key, flag, callback);
				return;
			default :
				m2_2.a(listener, key, flag, callback);
		}
	}

	public final int mode;
	public final l5_2 listener;
	public final String key;
	public final boolean flag;
	public final z1_2 callback;
}
