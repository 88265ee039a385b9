/*
 * Holds one ValueSetter, kept under its Function1 type in a public final field.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

import binding.ValueSetter;

public final class CallbackHolder{

    public final Function1 callback;

    public CallbackHolder(ValueSetter valueSetter) {
        this.callback = valueSetter;
    }
}
