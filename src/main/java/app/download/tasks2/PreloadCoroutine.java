package app.download.tasks2;

import androidx.appcompat.app.b_2;
import app.media.FileData;
import continuation.Continuation2;
import coroutine.SuspendLambda;
import intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import scope.CoroutineScope;
import ui.ResultUtils;

/**
 * Coroutine body with no result. Reading FileData.defaultIds makes sure the FileData class is
 * initialized before b_2.w(0) runs.
 */
public final class PreloadCoroutine extends SuspendLambda implements Function2 {

    public PreloadCoroutine(Continuation2 continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new PreloadCoroutine(continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((PreloadCoroutine) create((CoroutineScope) obj, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        Long[] defaultIds = FileData.defaultIds;
        b_2.w(0);
        return Unit.INSTANCE;
    }
}
