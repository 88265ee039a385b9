/*
 * Coroutine body that writes to the browser database in two steps. First it runs a prepared
 * update, bound to the current time, inside a transaction. Then it inserts the captured list
 * through requestContext().insertAll. The statement comes from requestContext.executor and the
 * transaction from requestContext.map, and both are handed back on success and on failure. The
 * insert runs after the transaction has ended, on a freshly fetched requestContext, so it is not
 * part of that transaction.
 */
package app.browser;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.google.gson.internal.d_2;
import com.video.player.easy.downloader.db.BrowserDB;
import app.bookmark.RequestContext;
import database.AppDatabase;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import sqlite.SqliteStatement;
import statements.Provider;

public final class SaveTimestampsTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List items;

    public SaveTimestampsTask(List list, Continuation continuation) {
        super(2, continuation);
        this.items = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveTimestampsTask(this.items, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveTimestampsTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        d_2 d2 = BrowserDB.Companion;
        RequestContext requestContext = d2.getInstance().requestContext();
        long now = SplashAdapter.now();
        ((AppDatabase) requestContext.map).assertNotMainThread();
        // The statement is acquired only after the database thread check, so if that check throws,
        // no statement is held.
        SqliteStatement statement = ((Provider) requestContext.executor).acquire();
        // The only bound parameter, index 1, is the value returned by SplashAdapter.now().
        statement.bindLong(1, now);
        ((AppDatabase) requestContext.map).beginTransaction();
        // If the update throws, the catch block ends the transaction without marking it
        // successful, releases the statement and rethrows, and insertAll is skipped.
        try {
            statement.executeUpdateDelete();
            ((AppDatabase) requestContext.map).setTransactionSuccessful();
            ((AppDatabase) requestContext.map).endTransaction();
            ((Provider) requestContext.executor).release(statement);
            // This runs only after the update has committed and its statement has been released.
            // An exception here propagates without touching that ended transaction.
            d2.getInstance().requestContext().insertAll(this.items);
            return Unit.INSTANCE;
        } catch (Throwable th) {
            ((AppDatabase) requestContext.map).endTransaction();
            ((Provider) requestContext.executor).release(statement);
            throw th;
        }
    }
}
