/*
 * Coroutine body that captures nothing and passes string resource FD_Vip_txt13 to w_2.b. invoke
 * goes through create for a fresh instance and returns Unit without suspending.
 */
package subscription;

import com.blankj.utilcode.util.w_2;
import com.video.player.easy.downloader.R;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToastContinuationB extends SuspendLambda implements Function2<Object, Object, Object> {

    public ToastContinuationB(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the continuation is needed for the new instance, since there is no captured state
        // to copy.
        return new ToastContinuationB(continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ToastContinuationB) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed on resume is rethrown, and w_2.b is then skipped.
        ResultKt.throwOnFailure(obj);
        w_2.b(R.string.FD_Vip_txt13);
        return Unit.INSTANCE;
    }
}
