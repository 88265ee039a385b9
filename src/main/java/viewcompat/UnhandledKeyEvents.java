package viewcompat;

import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.R;
import androidx.core.view.ViewCompat;

import java.lang.ref.WeakReference;
import java.util.List;

/** Per root view (tag tag_unhandled_key_event_manager): the last key event seen and the views that captured keys. */
public final class UnhandledKeyEvents {
    public WeakReference<KeyEvent> lastDispatchedEvent;
    public SparseArray<WeakReference<View>> capturedKeys;

    /** Hands the root's last key event to the unhandled-key listeners of [target], last added first. */
    public static void notifyListeners(View target) {
        Object manager = target.getRootView().getTag(R.id.tag_unhandled_key_event_manager);
        KeyEvent event = manager instanceof UnhandledKeyEvents && ((UnhandledKeyEvents) manager).lastDispatchedEvent != null
                ? ((UnhandledKeyEvents) manager).lastDispatchedEvent.get() : null;
        Object tag = target.getTag(R.id.tag_unhandled_key_listeners);
        if (event == null || !(tag instanceof List)) return;
        List<?> listeners = (List<?>) tag;
        for (int i = listeners.size() - 1; i >= 0; i--) {
            if (((ViewCompat.OnUnhandledKeyEventListenerCompat) listeners.get(i)).onUnhandledKeyEvent(target, event)) return;
        }
    }
}
