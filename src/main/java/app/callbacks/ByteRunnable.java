/*
 * Defers a call that carries one byte: mode 0 casts the stored object to n0_2 and calls n0_2.c.a,
 * and any other mode casts it to vd_2 and calls vd_2.a.
 */
package app.callbacks;

import com.inmobi.media.n0_2;
import com.inmobi.media.vd_2;

public final class ByteRunnable implements Runnable {

	public ByteRunnable(Object value, byte data, int mode) {
		this.mode = mode;
		this.value = value;
		this.owner = data;
	}

	public final void run() {
		int mode = this.mode;
		byte owner = this.owner;
		Object value = this.value;
		switch (mode) {
			case 0 :
				n0_2.c.a((n0_2) value, owner);
				return;
			default :
				vd_2.a((vd_2) value, owner);
		}
	}

	public final int mode;
	public final byte owner;
	/**
	 * Must be an n0_2 when mode is 0 and a vd_2 otherwise, or run throws ClassCastException.
	 */
	public final Object value;
}
