/*
 * Coroutine body that closes an active period and reports it with Tracker.trackSession type 2. It
 * stores the current time and elapsed clock for SessionStarter's gap check. It then measures the
 * elapsed time since the baseline SessionStarter left in Tracker.pauseElapsed and adds it to the
 * running total kept under "jybjysfdsdcsdc".
 */
package app.report;

import android.os.SystemClock;

import app.browser.PrefsStore;
import app.util2.Tracker;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class SessionTimer extends SuspendLambda implements Function2<Object, Object, Object> {

    public SessionTimer(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SessionTimer(continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SessionTimer) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        long currentTimeMillis = System.currentTimeMillis();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        PrefsStore.putValue(new Long(currentTimeMillis), "lkjnfkwkunekfwf");
        Tracker.startElapsed = elapsedRealtime;
        long sessionStart = PrefsStore.getLong("liadukhvkudfhnvkuhbdf", -1L);
        long lastActive = PrefsStore.getLong("klijjilefwefewfwefwe", -1L);
        // Without a stored session start or end time the baseline is ignored and the fallback
        // branch below runs.
        long lastElapsed = (-1 == sessionStart || -1 == lastActive) ? -1L : Tracker.pauseElapsed;
        // Clearing the baseline means a second run with no SessionStarter run in between takes the
        // fallback branch.
        Tracker.pauseElapsed = -1L;
        long totalDuration;
        long endTime;
        long duration;
        // Fallback: a one-millisecond period from now, and the stored total is reset to 1.
        if (lastElapsed == -1) {
            endTime = currentTimeMillis + 1;
            duration = 1L;
            totalDuration = 1L;
        } else {
            // Clamped to at least 1. Example: baseline 5,000 and elapsedRealtime 65,000 give
            // 60,000; with 120,000 stored, the total becomes 180,000.
            long elapsed = Math.max(elapsedRealtime - lastElapsed, 1L);
            totalDuration = PrefsStore.getLong("jybjysfdsdcsdc", 0L) + elapsed;
            duration = elapsed;
            // The report then spans the stored session start to the end time SessionStarter saved.
            endTime = lastActive;
            currentTimeMillis = sessionStart;
        }
        PrefsStore.putValue(new Long(totalDuration), "jybjysfdsdcsdc");
        Tracker.trackSession(2, currentTimeMillis, totalDuration, endTime, duration);
        return Unit.INSTANCE;
    }
}
