/*
 * Coroutine body that closes a BookmarkNewActivity with an OK result. It does no suspending work:
 * invokeSuspend sets the result, finishes the activity and completes with Unit in a single pass.
 */
package app.bookmark.ui;

import android.app.Activity;

import com.video.player.easy.downloader.ui.bookmark.BookmarkNewActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class BookmarkNewFinishCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BookmarkNewActivity $activity;

    public BookmarkNewFinishCoroutine(BookmarkNewActivity bookmarkNewActivity, Continuation continuation) {
        super(2, continuation);
        this.$activity = bookmarkNewActivity;
    }

    /**
     * Builds a fresh instance bound to the given continuation, carrying over the same activity;
     * the value argument is ignored.
     */
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation continuation) {
        return new BookmarkNewFinishCoroutine(this.$activity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        return ((BookmarkNewFinishCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Activity activity = this.$activity;
        // -1 is Activity.RESULT_OK, and it has to be set before finish so the calling screen
        // receives it.
        activity.setResult(-1);
        activity.finish();
        return Unit.INSTANCE;
    }
}
