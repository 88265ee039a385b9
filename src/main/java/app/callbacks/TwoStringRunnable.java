/*
 * Defers a call on an n6_2 with a key and a value string, chosen by mode: 0 calls b, 1 calls d, 2
 * calls c, 3 calls a, and any other mode calls e, each with listener, key and value in that order.
 */
package app.callbacks;

import com.inmobi.media.n6_2;

public final class TwoStringRunnable implements Runnable {

	public TwoStringRunnable(n6_2 listener, String key, String value, int mode) {
		this.mode = mode;
		this.listener = listener;
		this.key = key;
		this.value = value;
	}

	public final void run() {
		int mode = this.mode;
		n6_2 listener = this.listener;
		String value = this.value;
		String key = this.key;
		switch (mode) {
			case 0 :
				n6_2.b(listener, key, value);
				return;
			case 1 :
				n6_2.d(listener, key, value);
				return;
			case 2 :
				n6_2.c(listener, key, value);
				return;
			case 3 :
				n6_2.a(listener, key, value);
				return;
			default :
				n6_2.e(listener, key, value);
		}
	}

	public final int mode;
	public final n6_2 listener;
	public final String key;
	public final String value;
}
