/*
 * Coroutine body that runs once without suspending: it reads FileData.defaultIds, which forces
 * FileData's static initialization if that has not happened yet, then calls b_2.w(0) and completes
 * with Unit.
 */
package app.download.tasks2;

import androidx.appcompat.app.b_2;
import app.media.FileData;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class PreloadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public PreloadCoroutine(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Holds no state, so create needs only the new continuation.
        return new PreloadCoroutine(continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((PreloadCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Long[] defaultIds = FileData.defaultIds;
        b_2.w(0);
        return Unit.INSTANCE;
    }
}
