package ui.dialog;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import yl.c0;

public final class DismissDialogIfShowingAction extends bj.h_2 implements Function2<c0, zi.a_2, Object> {
    public final BaseActivity2 $dialog;

    public DismissDialogIfShowingAction(BaseActivity2 baseActivity2, zi.a_2 continuation2) {
        super(2, continuation2);
        this.$dialog = baseActivity2;
    }

    @Override
    public final zi.a_2 create(Object obj, zi.a_2 continuation2) {
        return new DismissDialogIfShowingAction(this.$dialog, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(c0 scope, zi.a_2 continuation2) {
        return ((DismissDialogIfShowingAction) create(scope, continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The activity field is handled as a Dialog here.
        Dialog dialog = this.$dialog;
        aj.a_2 coroutineSingletons = aj.a_2.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result is a failure.
        ui.r_2.b(obj);
        try {
            // Dismisses only a showing dialog, and swallows any error, so calling this twice does
            // no harm.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Throwable unused) {
        }
        return Unit.INSTANCE;
    }
}
