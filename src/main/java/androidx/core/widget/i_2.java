package androidx.core.widget;

import android.view.View;
import android.widget.ListView;

/**
 * Scrolls a list while a touch rests near its edge. H: animating, F: needs reset, G: needs cancel
 * event, n: the scroller, v: the target view, J: the list.
 */
public class i_2 {
    public final View v;
    public final ListView J;
    public boolean H;
    public boolean F;
    public boolean G;
    public final Scroller n = new Scroller();

    public i_2(ListView target) {
        v = target;
        J = target;
    }

    /** Whether the list can still scroll in the current direction. */
    public boolean f() {
        return n.d != 0f && J.canScrollList(n.d > 0f ? 1 : -1);
    }

    /** e: start time, f: time of the last step, g: stop time (-1 running), h: value at stop, i: ramp-down ms, d: velocity. */
    public static final class Scroller {
        public long e;
        public long f;
        public long g = -1L;
        public float h;
        public int i = 500;
        public int rampUp = 500;
        public float d;

        /** The scroll speed factor at [now]: ramps up from the start, down from the stop. */
        public float a(long now) {
            if (now < e) return 0f;
            if (g < 0 || now < g) {
                return 0.5f * Math.min(Math.max((now - e) / (float) rampUp, 0f), 1f);
            }
            return (1f - h) + h * Math.min(Math.max((now - g) / (float) i, 0f), 1f);
        }
    }
}
