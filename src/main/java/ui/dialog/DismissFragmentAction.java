package ui.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import yl.c0;

public final class DismissFragmentAction extends bj.h_2 implements Function2<c0, zi.a_2, Object> {
    public final BaseDialogFragment $fragment;

    public DismissFragmentAction(BaseDialogFragment baseDialogFragment, zi.a_2 continuation2) {
        super(2, continuation2);
        this.$fragment = baseDialogFragment;
    }

    @Override
    public final zi.a_2 create(Object obj, zi.a_2 continuation2) {
        return new DismissFragmentAction(this.$fragment, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(c0 scope, zi.a_2 continuation2) {
        return ((DismissFragmentAction) create(scope, continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        BaseDialogFragment baseDialogFragment = this.$fragment;
        aj.a_2 coroutineSingletons = aj.a_2.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before any work is done.
        ui.r_2.b(obj);
        try {
            // A detached fragment is skipped. dismissAllowingStateLoss still works after state
            // save, and errors are swallowed.
            if (!baseDialogFragment.isDetached()) {
                baseDialogFragment.dismissAllowingStateLoss();
            }
        } catch (Throwable unused) {
        }
        return Unit.INSTANCE;
    }
}
