/*
 * Coroutine body that hands the view model's folder DAO to AdSdkConfig.initFolders on whatever
 * dispatcher launches it. It does no suspending work and completes with Unit once that call
 * returns.
 */
package app.bookmark.ui;

import app.bookmark.HistoryDao;
import app.text.AdSdkConfig;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class InitFoldersCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HistoryViewModel this$0;

    public InitFoldersCoroutine(HistoryViewModel historyViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = historyViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation continuation) {
        return new InitFoldersCoroutine(this.this$0, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        return ((InitFoldersCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // folderDao is the lazy built by ChromeClientFactory index 1, which returns the database's
        // m3u8 DAO, hence the cast to HistoryDao; the first access creates it. Any exception from
        // initFolders propagates out of the coroutine.
        AdSdkConfig.initFolders((HistoryDao) this.this$0.folderDao.getValue());
        return Unit.INSTANCE;
    }
}
