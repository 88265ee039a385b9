/*
 * Coroutine body that stores one report row: it builds a ReportDataItem whose event name is the
 * text of the held gson value and inserts it through the BrowserDB file-data DAO, completing with
 * Unit without suspending.
 */
package app.report;

import app.bookmark.ReportDataItem;
import com.google.gson.p_2;
import com.video.player.easy.downloader.db.BrowserDB;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class ReportEventCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final p_2 gson;

    public ReportEventCoroutine(p_2 gson, Continuation continuation) {
        super(2, continuation);
        this.gson = gson;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a new instance carrying the same gson value and the new continuation.
        return new ReportEventCoroutine(this.gson, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ReportEventCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure result passed in on resumption, so no row is built after a failure.
        ResultKt.throwOnFailure(obj);
        ReportDataItem reportDataItem = new ReportDataItem();
        // Only eventName is set here; the other ReportDataItem fields keep whatever its
        // constructor gives them.
        reportDataItem.eventName = gson.toString();
        // Holding EventReporter.lock serializes this insert with any other code synchronized on
        // the same lock.
        synchronized (EventReporter.lock) {
            // An exception from the insert releases the lock and propagates out of invokeSuspend.
            BrowserDB.Companion.getInstance().getFileDataDao().insert(reportDataItem);
        }
        return Unit.INSTANCE;
    }
}
