package androidx.appcompat.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.DisplayMetrics;

import java.util.HashMap;
import java.util.Map;

/**
 * One class for several roles (merged by the shrinker): a component container ([a] by class,
 * [c] by qualified key), a holder of user metadata ([a] store, [b] worker, [c] session id,
 * [f] rollout list), and the painter of a text span's background ([o] with corner radii [g]).
 */
public class a4_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object f;
    /** Corner radii of the span background, 8 values as Path.addRoundRect takes them. */
    public float[] g;

    private final Map<Object, Object> components = new HashMap<>();
    private final Canvas canvas;
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);

    public a4_2(Object store, Object worker, Object sessionId, Object rollouts) {
        a = store;
        b = worker;
        c = sessionId;
        f = rollouts;
        canvas = null;
    }

    /** Paints span backgrounds on [canvas] with the colour [background] (an Integer) and corner radii [radii]. */
    public a4_2(DisplayMetrics metrics, Object radii, Object background, Canvas canvas, Object resolver) {
        this.canvas = canvas;
        g = radii instanceof float[] ? (float[]) radii : null;
        if (background instanceof Integer) fill.setColor((Integer) background);
    }

    public void put(Object key, Object component) {
        components.put(key, component);
    }

    public Object a(Class<?> type) {
        return components.get(type);
    }

    public Object c(Object qualified) {
        return components.get(qualified);
    }

    /** Fills the rectangle with the given corner radii (null: square corners). */
    public void o(float[] radii, float left, float top, float right, float bottom) {
        Path path = new Path();
        path.addRoundRect(new RectF(left, top, right, bottom), radii != null ? radii : new float[8], Path.Direction.CW);
        canvas.drawPath(path, fill);
    }
}
