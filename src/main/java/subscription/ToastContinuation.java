/*
 * Coroutine body with no captured state. It passes string resource FD_Vip_txt13 to w_2.b and
 * completes with Unit without suspending.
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

public final class ToastContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public ToastContinuation(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ToastContinuation(continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Builds a new instance straight from the continuation instead of calling create. With
        // nothing captured, both routes give the same object state.
        return new ToastContinuation((Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result throws here, so w_2.b is not reached.
        ResultKt.throwOnFailure(obj);
        w_2.b(R.string.FD_Vip_txt13);
        return Unit.INSTANCE;
    }
}
