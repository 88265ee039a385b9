/*
 * Defers one call to the static m2_2.a with a key, a parameter map, a flag, an l5_2 and a z1_2.
 * The key, listener and callback are stored as Object and cast back in run; only the constructor
 * assigns them from typed parameters, so those casts match.
 */
package app.callbacks;

import com.inmobi.media.l5_2;
import com.inmobi.media.m2_2;
import com.inmobi.media.z1_2;

import java.util.Map;

public final class DeferredCallback implements Runnable {

	public DeferredCallback(String str, Map map, boolean flag, l5_2 listener, z1_2 callback) {
		this.key = str;
		this.params = map;
		this.flag = flag;
		this.listener = listener;
		this.callback = callback;
	}

	@Override
	public final void run() {
		String key = (String) this.key;
		l5_2 listener = (l5_2) this.listener;
		z1_2 callback = (z1_2) this.callback;
		m2_2.a(key, this.params, flag, listener, callback);
	}

	public final boolean flag;
	public final Object callback;
	public final Object key;
	public final Object listener;
	public final Map params;
}
