package androidx.appcompat.app;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's event bus: one channel per event name (the event class name), plus a few shared
 * statics. Observers get the events posted after they subscribe, not an earlier one.
 */
public abstract class b_2 {
    protected b_2() {}

    // A highlighted target: N() its outer circle tapped, O() cancelled, P() target tapped, Q() dismissed.
    public void N() {
    }

    public void O(app.outline.ResultCallback view) {
        view.b(false);
    }

    public void P(app.outline.ResultCallback view) {
        view.b(true);
    }

    public void Q() {
    }

    // Attribution reporting calls; MeasurementManagerAdapter answers them where the platform has the service.
    public Object U(android.net.Uri source, android.view.InputEvent event, kotlin.coroutines.Continuation<? super kotlin.Unit> c) {
        throw new UnsupportedOperationException("registerSource");
    }

    public Object V(android.net.Uri trigger, kotlin.coroutines.Continuation<? super kotlin.Unit> c) {
        throw new UnsupportedOperationException("registerTrigger");
    }

    public Object W(app.measurement.ValueState request, kotlin.coroutines.Continuation<? super kotlin.Unit> c) {
        throw new UnsupportedOperationException("registerWebSource");
    }

    public Object X(app.measurement.TabAdapter request, kotlin.coroutines.Continuation<? super kotlin.Unit> c) {
        throw new UnsupportedOperationException("registerWebTrigger");
    }

    public Object t(app.measurement.DeletionParams request, kotlin.coroutines.Continuation<? super kotlin.Unit> c) {
        throw new UnsupportedOperationException("deleteRegistrations");
    }

    public Object z(kotlin.coroutines.Continuation<? super Integer> c) {
        throw new UnsupportedOperationException("getMeasurementApiStatus");
    }

    private static final Map<String, Channel> CHANNELS = new ConcurrentHashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** The first-use guide dialog while it shows. */
    public static DialogFragment f;
    /** The per-network ad bridges: 4 AdMob, 11 Meta, 26 TopOn. */
    public static ads.bidding.PriceFormatter c, d;
    public static ads.bidding.AdCache e;

    public static Channel v(String key) {
        Channel channel = CHANNELS.get(key);
        if (channel == null) {
            synchronized (CHANNELS) {
                channel = CHANNELS.get(key);
                if (channel == null) {
                    channel = new Channel();
                    CHANNELS.put(key, channel);
                }
            }
        }
        return channel;
    }

    /** Facebook's session logger: logs the app's deactivation for [sessionInfo] (a SessionInfo). */
    public static void J(String activityName, Object sessionInfo, String appId) {
        com.facebook.appevents.internal.SessionLogger.logDeactivateApp(activityName,
                (com.facebook.appevents.internal.SessionInfo) sessionInfo, appId);
    }

    /** Throws unless the Facebook SDK has been initialized. */
    public static void Z() {
        com.facebook.internal.Validate.sdkInitialized();
    }

    /** The media scans' state; MediaScan puts its own here once it exists (before that none runs). */
    public static java.util.function.IntPredicate scanIdle = type -> true;

    /** No media scan of [type] (0 video, 2 audio) is running. */
    public static boolean E(int type) {
        return scanIdle.test(type);
    }

    /** Capacity for a growing array: half again plus one, at least [minCapacity]. */
    public static int u(int oldCapacity, int minCapacity) {
        if (minCapacity < 0) throw new IllegalArgumentException("cannot store more than Integer.MAX_VALUE elements");
        int capacity = oldCapacity + (oldCapacity >> 1) + 1;
        if (capacity < minCapacity) capacity = Integer.highestOneBit(minCapacity - 1) << 1;
        return capacity < 0 ? Integer.MAX_VALUE : capacity;
    }

    public static final class Channel<T> {
        private final MutableLiveData<T> data = new MutableLiveData<>();
        private final Map<Observer<T>, Observer<T>> forever = new HashMap<>();
        private volatile int version;

        /** Posts [value] to the observers, on the main thread. */
        public void e(T value) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                set(value);
            } else {
                MAIN.post(() -> set(value));
            }
        }

        public void post(T value) {
            e(value);
        }

        private void set(T value) {
            version++;
            data.setValue(value);
        }

        private Observer<T> fresh(Observer<T> observer) {
            final int from = version;
            return value -> {
                if (version > from) observer.onChanged(value);
            };
        }

        /** Observes while [owner] is at least started. */
        public void a(LifecycleOwner owner, Observer<T> observer) {
            data.observe(owner, fresh(observer));
        }

        public void observe(LifecycleOwner owner, Observer<T> observer) {
            a(owner, observer);
        }

        /** Observes until [g] removes the observer. */
        public void b(Observer<T> observer) {
            Observer<T> wrapped = fresh(observer);
            synchronized (forever) {
                forever.put(observer, wrapped);
            }
            data.observeForever(wrapped);
        }

        public void g(Observer<T> observer) {
            Observer<T> wrapped;
            synchronized (forever) {
                wrapped = forever.remove(observer);
            }
            if (wrapped != null) data.removeObserver(wrapped);
        }
    }
}
