package subscription;

import com.blankj.utilcode.util.w_2;
import com.video.player.easy.downloader.R;
import continuations.Continuation2;
import coroutines.SuspendLambda;
import intrinsics.CoroutineSingletons;
import results.ResultUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Behaves the same as ToastContinuation and ToastContinuationB. Each is a separate class, so
 * changing one leaves the others unchanged.
 */
public final class ToastContinuationC extends SuspendLambda implements Function2 {

    public ToastContinuationC(Continuation2 continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        // obj is ignored because nothing is captured.
        return new ToastContinuationC(continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ToastContinuationC) create(obj, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        w_2.b(R.string.FD_Vip_txt13);
        return Unit.INSTANCE;
    }
}
