/*
 * Coroutine body that opens or resumes a session and reports it with Tracker.trackSession type 1.
 * It reads the timestamp SessionTimer writes under "lkjnfkwkunekfwf" and continues the stored
 * session when the gap since then is at most 30 minutes; otherwise it starts one at the current
 * time. It then clears that timestamp and leaves Tracker.pauseElapsed at the current elapsed time,
 * which SessionTimer uses as its baseline.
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

public final class SessionStarter extends SuspendLambda implements Function2<Object, Object, Object> {

    public SessionStarter(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SessionStarter(continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SessionStarter) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        long sessionStart;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        long currentTimeMillis = System.currentTimeMillis();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        long pausedTime = PrefsStore.getLong("lkjnfkwkunekfwf", -1L);
        // No stored timestamp means there is nothing to continue, so a session starts now.
        if (-1 == pausedTime) {
            Tracker.saveSessionStart(currentTimeMillis);
            sessionStart = currentTimeMillis;
        } else {
            // The elapsed-realtime difference is used when Tracker.startElapsed is set; otherwise
            // wall-clock time is used. Example: startElapsed 1,000,000 and elapsedRealtime
            // 2,000,000 give a gap of 1,000,000 ms, about 16.7 minutes, so the session continues.
            long gap = Math.abs(Tracker.startElapsed != -1 ? elapsedRealtime - Tracker.startElapsed : currentTimeMillis - pausedTime);
            // a gap of more than 30 minutes starts a new session
            if (gap <= 1800000) {
                sessionStart = PrefsStore.getLong("liadukhvkudfhnvkuhbdf", -1L);
                // A missing stored start also begins a new session.
                if (-1 == sessionStart) {
                    Tracker.saveSessionStart(currentTimeMillis);
                    sessionStart = currentTimeMillis;
                }
            } else {
                Tracker.saveSessionStart(currentTimeMillis);
                sessionStart = currentTimeMillis;
            }
        }
        PrefsStore.remove("lkjnfkwkunekfwf");
        Tracker.startElapsed = -1;
        Tracker.pauseElapsed = elapsedRealtime;
        // SessionTimer later reports the end time stored here as the end of the session.
        long endTime = currentTimeMillis + 1;
        PrefsStore.putValue(endTime, "klijjilefwefewfwefwe");
        Tracker.trackSession(1, sessionStart, 0L, endTime, 0L);
        return Unit.INSTANCE;
    }
}
