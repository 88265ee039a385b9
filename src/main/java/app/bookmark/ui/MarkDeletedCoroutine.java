/*
 * Coroutine body that marks one record as deleted for the current user through the shared update
 * statement of the database's m3u8 DAO, a HistoryDao. It binds the DELETED state, the id and the
 * user, then executes the statement once inside a transaction without suspending.
 */
package app.bookmark.ui;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.video.player.easy.downloader.db.BrowserDB;

import app.bookmark.HistoryDao;
import app.browser.SessionClock;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class MarkDeletedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long $bookmarkId;

    public MarkDeletedCoroutine(long bookmarkId, Continuation continuation) {
        super(2, continuation);
        this.$bookmarkId = bookmarkId;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation continuation) {
        return new MarkDeletedCoroutine(this.$bookmarkId, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        return ((MarkDeletedCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        HistoryDao historyDao = BrowserDB.Companion.getInstance().getM3u8Dao();
        DeleteType deleteType = DeleteType.DELETED;
        long userIdFromAuth = SessionClock.getUin();
        RoomDatabase database = historyDao.database;
        database.assertNotSuspendingTransaction();
        // The statement is shared by the DAO, so it is acquired here and has to be released after
        // use.
        SharedSQLiteStatement sharedStatement = historyDao.updateDeleteTypeStatement;
        SupportSQLiteStatement statement = sharedStatement.acquire();
        // Binding order must match the statement's placeholders: delete-state string, record id,
        // then user id.
        statement.bindString(1, HistoryDao.deleteTypeToString(deleteType));
        statement.bindLong(2, this.$bookmarkId);
        statement.bindLong(3, userIdFromAuth);
        database.beginTransaction();
        try {
            // The affected row count is ignored, so an id that matches nothing is not treated as
            // an error.
            statement.executeUpdateDelete();
            // Marked successful only after the update returns; if it throws, endTransaction rolls
            // the change back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Runs even on failure, so the statement goes back to the DAO for the next caller.
            sharedStatement.release(statement);
        }
        return Unit.INSTANCE;
    }
}
