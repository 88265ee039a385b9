/*
 * Defers a call on a v9_2: mode 0 runs v9_2.a on the stored owner, and any other mode runs v9_2.b.
 */
package app.callbacks;

import com.inmobi.media.v9_2;

public final class ToggleRunnable implements Runnable {

	public ToggleRunnable(v9_2 owner, int mode) {
		this.mode = mode;
		this.owner = owner;
	}

	public final void run() {
		int mode = this.mode;
		v9_2 owner = this.owner;
		switch (mode) {
			case 0 :
				v9_2.a(owner);
				return;
			default :
				v9_2.b(owner);
				return;
		}
	}

	public final v9_2 owner;
	public final int mode;
}
