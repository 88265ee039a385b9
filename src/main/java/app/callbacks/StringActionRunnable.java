/*
 * Defers a call on an n6_2 with one string key: mode 0 calls n6_2.b, mode 1 calls n6_2.c, and any
 * other mode calls n6_2.a.
 */
package app.callbacks;

import com.inmobi.media.n6_2;

public final class StringActionRunnable implements Runnable {

	public StringActionRunnable(n6_2 listener, String key, int mode) {
		this.mode = mode;
		this.listener = listener;
		this.key = key;
	}

	public final void run() {
		int mode = this.mode;
		String key = this.key;
		n6_2 listener = this.listener;
		switch (mode) {
			case 0 :
				n6_2.b(listener, key);
				return;
			case 1 :
				n6_2.c(listener, key);
				return;
			default :
				n6_2.a(listener, key);
		}
	}

	public final int mode;
	public final n6_2 listener;
	public final String key;
}
