/*
 * Coroutine body that dismisses a BaseActivity2, handled here as an android.app.Dialog, if it is
 * showing; errors are swallowed and the result is always Unit. It can run inside a coroutine or
 * directly through run().
 */
package ui.dialog;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class DismissDialogIfShowingAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<CoroutineScope, kotlin.coroutines.Continuation, Object> {
    /**
     * It is assigned to a Dialog variable in invokeSuspend, so BaseActivity2 must be a Dialog
     * subtype.
     */
    public final BaseActivity2 $dialog;

    public DismissDialogIfShowingAction(BaseActivity2 baseActivity2, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.$dialog = baseActivity2;
    }

    /** The action on its own, run at once on the caller's thread. */
    public DismissDialogIfShowingAction(BaseActivity2 target) {
        this(target, null);
    }

    /**
     * Calls the body synchronously with no dispatcher; the null continuation is never read on this
     * path.
     */
    public final void run() {
        invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        return new DismissDialogIfShowingAction(this.$dialog, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope scope, kotlin.coroutines.Continuation continuation2) {
        return ((DismissDialogIfShowingAction) create(scope, continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Dialog dialog = this.$dialog;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        try {
            // A dialog that is not showing is left alone, so a second run does nothing.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Throwable unused) {
        }
        return Unit.INSTANCE;
    }
}
