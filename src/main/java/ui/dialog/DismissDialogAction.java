/*
 * Coroutine body that closes one BaseBindingDialog: unless it is detached, it calls prepareDismiss
 * and then dismissAllowingStateLoss, swallowing any Throwable. It never suspends and always
 * returns Unit.
 */
package ui.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class DismissDialogAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<CoroutineScope, kotlin.coroutines.Continuation, Object> {
    public final BaseBindingDialog $dialog;

    public DismissDialogAction(BaseBindingDialog baseBindingDialog, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.$dialog = baseBindingDialog;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        return new DismissDialogAction(this.$dialog, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope scope, kotlin.coroutines.Continuation continuation2) {
        // Goes through create, so each call runs on a fresh instance bound to the same dialog.
        return ((DismissDialogAction) create(scope, continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        BaseBindingDialog baseBindingDialog = this.$dialog;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        try {
            if (!baseBindingDialog.isDetached()) {
                baseBindingDialog.prepareDismiss();
                // The state-loss variant still dismisses after the host has saved its state, where
                // plain dismiss would throw.
                baseBindingDialog.dismissAllowingStateLoss();
            }
        } catch (Throwable unused) {
        }
        return Unit.INSTANCE;
    }
}
