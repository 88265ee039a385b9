/*
 * Runs input validation when an InputView's text changes. Each rule is passed, together with the
 * view's current text, the view and the Div2View, to DivViewBinder.bindLabelValidation.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.ArrayList;
import java.util.List;

import app.bookmark.DivViewBinder;
import divview.Div2View;
import validation.ValidationRule;
import widget.InputView;

//文本变化监听器
//文本变化后，按每条校验规则校验输入框的内容。
public final class TextChangeWatcher implements TextWatcher {
    public final List<ValidationRule> conditions;
    public final DivViewBinder updater;
    public final InputView view;
    public final Div2View binding;

    public TextChangeWatcher(DivViewBinder divViewBinder, Div2View div2View, InputView inputView, ArrayList arrayList) {
        // The raw list is stored by reference and unchecked. Later changes by the caller alter
        // which rules run, and an element that is not a ValidationRule fails with
        // ClassCastException in the loop.
        this.conditions = arrayList;
        this.updater = divViewBinder;
        this.view = inputView;
        this.binding = div2View;
    }

    public final void afterTextChanged(Editable editable) {
        if (editable != null) {
            for (ValidationRule validationCondition : this.conditions) {
                // Reads the text from the view rather than from the editable; rules run in list
                // order, and an empty list validates nothing.
                DivViewBinder.bindLabelValidation(this.updater, validationCondition, String.valueOf(view.getText()), view, binding);
            }
        }
    }

    /**
     * Only afterTextChanged validates; this callback and onTextChanged stay empty.
     */
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
