/*
 * Holds an activity together with three handlers: a one-argument result handler and no-argument
 * handlers for cancel and confirm. Each is stored unchanged.
 */
package app.browser;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DialogCallbacks {
    public final AppCompatActivity activity;
    public final Function1 onResult;
    public final Function0 onCancel;
    public final Function0 onConfirm;

    /**
     * cancelCallback is assigned to a Function0 field, so CancelCallback must be a Function0.
     */
    public DialogCallbacks(AppCompatActivity activity, Function1 function1, CancelCallback cancelCallback, Function0 confirm) {
        this.activity = activity;
        this.onResult = function1;
        this.onCancel = cancelCallback;
        this.onConfirm = confirm;
    }
}
