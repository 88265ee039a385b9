/*
 * Coroutine body that dismisses a BaseDialogFragment with dismissAllowingStateLoss unless it is
 * detached, dropping any Throwable and returning Unit. It can run in a coroutine or synchronously
 * through run().
 */
package ui.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class DismissFragmentAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<CoroutineScope, kotlin.coroutines.Continuation, Object> {
    public final BaseDialogFragment $fragment;

    public DismissFragmentAction(BaseDialogFragment baseDialogFragment, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.$fragment = baseDialogFragment;
    }

    /** The action on its own, run at once on the caller's thread. */
    public DismissFragmentAction(BaseDialogFragment target) {
        this(target, null);
    }

    public final void run() {
        // Runs the body at once with no dispatcher; the null continuation is never read on this
        // path.
        invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        return new DismissFragmentAction(this.$fragment, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope scope, kotlin.coroutines.Continuation continuation2) {
        // Goes through create, so each invoke runs a fresh instance bound to the same fragment.
        return ((DismissFragmentAction) create(scope, continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        BaseDialogFragment baseDialogFragment = this.$fragment;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        try {
            // isDetached turns true only after an explicit detach, so a fragment that was merely
            // removed or never added still passes.
            if (!baseDialogFragment.isDetached()) {
                baseDialogFragment.dismissAllowingStateLoss();
            }
        } catch (Throwable unused) {
        }
        return Unit.INSTANCE;
    }
}
