// The callers named it kotlin.jvm.internal.p_2; Robolectric loads kotlin.* outside its sandbox, where
// kotlinx.coroutines classes differ, so it lives here and the imports point at it.
package app.coroutines;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.content.Context;

import com.google.android.material.motion.MotionUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.sync.Mutex;

/** The app's coroutine launcher and a few small shared helpers. */
public final class p_2 {
    private p_2() {}

    /**
     * launch(scope, context, start, block) with Kotlin's default-argument mask: bit 1 means the
     * default context, bit 2 the default start.
     */
    public static Job D0(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        CoroutineContext ctx = (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
        CoroutineStart how = (mask & 2) != 0 ? CoroutineStart.DEFAULT : CoroutineStart.values()[start];
        return BuildersKt.launch(scope, ctx, how, block);
    }

    /** async with the scope's own context; [block] is a `suspend CoroutineScope.() -> T`. */
    @SuppressWarnings("unchecked")
    public static <T> Deferred<T> l(CoroutineScope scope, Object block) {
        return (Deferred<T>) BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) block);
    }

    /** Runs [block] to its end on the calling thread with [context]. */
    public static Object R0(CoroutineContext context, Function2 block) throws InterruptedException {
        return BuildersKt.runBlocking(context, block);
    }

    /** The theme's motion duration, or [fallback]. */
    public static int P0(Context context, int attr, int fallback) {
        return MotionUtils.resolveThemeDuration(context, attr, fallback);
    }

    /** The theme's motion easing, or [fallback]. */
    public static TimeInterpolator Q0(Context context, int attr, TimeInterpolator fallback) {
        return MotionUtils.resolveThemeInterpolator(context, attr, fallback);
    }

    public static void w(boolean check, String message) {
        if (!check) throw new IllegalArgumentException(message);
    }

    /** Stops an animator for good: listeners dropped, then cancelled. */
    public static void L0(Animator animator) {
        animator.removeAllListeners();
        animator.cancel();
    }

    public static void b1(Mutex mutex) {
        mutex.unlock(null);
    }

    public static KClass<?> C0(KType type) {
        Object classifier = type.getClassifier();
        if (classifier instanceof KClass) return (KClass<?>) classifier;
        throw new IllegalArgumentException("Only KClass supported as classifier, got " + classifier);
    }

    public static <T, R> List<R> a1(Iterable<T> items, Function1<? super T, ? extends R> mapper) {
        List<R> out = new ArrayList<>();
        for (T item : items) out.add(mapper.invoke(item));
        return out;
    }

    /** Throws CancellationException when the context's job is no longer active. */
    public static void Z(CoroutineContext context) {
        kotlinx.coroutines.JobKt.ensureActive(context);
    }

    /**
     * Hands an element that was never delivered to its handler. A throw from the handler is added
     * to [existing] when there is one, else wrapped and returned; null when the handler ran.
     */
    public static RuntimeException p(Function1 handler, Object element, RuntimeException existing) {
        try {
            handler.invoke(element);
        } catch (Throwable ex) {
            if (existing != null && existing.getCause() != ex) {
                existing.addSuppressed(ex);
            } else {
                return new RuntimeException("Exception in undelivered element handler for " + element, ex);
            }
        }
        return existing;
    }

    /** A class without a registered serializer: always throws. */
    public static void T0(KClass<?> kClass) {
        throw new IllegalArgumentException("Serializer for class '" + kClass.getSimpleName() + "' is not found.");
    }
}
