package ui.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import yl.c0;

public final class DismissDialogAction extends bj.h_2 implements Function2<c0, zi.a_2, Object> {
    public final BaseBindingDialog $dialog;

    /**
     * The dialog is captured, and each coroutine run goes through a fresh copy made by create.
     */
    public DismissDialogAction(BaseBindingDialog baseBindingDialog, zi.a_2 continuation2) {
        super(2, continuation2);
        this.$dialog = baseBindingDialog;
    }

    @Override
    public final zi.a_2 create(Object obj, zi.a_2 continuation2) {
        return new DismissDialogAction(this.$dialog, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(c0 scope, zi.a_2 continuation2) {
        return ((DismissDialogAction) create(scope, continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        BaseBindingDialog baseBindingDialog = this.$dialog;
        aj.a_2 coroutineSingletons = aj.a_2.COROUTINE_SUSPENDED;
        // Rethrows if the previous step resumed with a failure.
        ui.r_2.b(obj);
        try {
            // A detached dialog is skipped. Any throwable from dismissing is swallowed, so the
            // action always completes with Unit.
            if (!baseBindingDialog.isDetached()) {
                // prepareDismiss runs before the state-loss-tolerant dismiss.
                baseBindingDialog.prepareDismiss();
                baseBindingDialog.dismissAllowingStateLoss();
            }
        } catch (Throwable unused) {
        }
        return Unit.INSTANCE;
    }
}
