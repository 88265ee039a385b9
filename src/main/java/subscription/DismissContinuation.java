/*
 * Coroutine body that calls dismissAllowingStateLoss on the captured PrivateFileFragment. invoke
 * creates a fresh instance through create and runs it at once. It completes with Unit and never
 * suspends.
 */
package subscription;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DismissContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PrivateFileFragment $dialog;

    public DismissContinuation(PrivateFileFragment planDialogFragment, Continuation continuation) {
        super(2, continuation);
        this.$dialog = planDialogFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DismissContinuation(this.$dialog, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((DismissContinuation) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // This is reached only after throwOnFailure passes, so a failed resume result throws
        // before the fragment is dismissed.
        this.$dialog.dismissAllowingStateLoss();
        return Unit.INSTANCE;
    }
}
