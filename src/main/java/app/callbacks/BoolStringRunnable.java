/*
 * Defers a call on an n6_2 with a flag and a key: run picks n6_2.b when mode is 0 and n6_2.a for
 * any other mode, passing the stored values unchanged.
 */
package app.callbacks;

import com.inmobi.media.n6_2;

public final class BoolStringRunnable implements Runnable {

	public BoolStringRunnable(n6_2 listener, boolean flag, String key, int mode) {
		this.mode = mode;
		this.listener = listener;
		this.flag = flag;
		this.key = key;
	}

	public final void run() {
		int mode = this.mode;
		n6_2 listener = this.listener;
		String key = this.key;
		boolean flag = this.flag;
		switch (mode) {
			case 0 :
				n6_2.b(listener, flag, key);
				return;
			default :
				n6_2.a(listener, flag, key);
		}
	}

	public final int mode;
	public final n6_2 listener;
	public final boolean flag;
	public final String key;
}
