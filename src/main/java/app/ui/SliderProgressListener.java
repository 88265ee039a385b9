/*
 * Forwards slider progress to a ValueSetter as a whole number: the float is rounded with
 * Rounding.roundToLong and passed on as a Long.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

import binding.ValueSetter;
import divview.Div2View;
import numeric.Rounding;
import slider.ValueChangeListener;
import widget.SliderView;

public final class SliderProgressListener implements ValueChangeListener {
    public final RewardedAdapter owner;
    public final Function1 callback;

    public SliderProgressListener(RewardedAdapter rewardedAdapter, Div2View div2View, SliderView sliderView, ValueSetter valueSetter) {
        this.owner = rewardedAdapter;
        this.callback = valueSetter;
    }

    @Override
    public void onProgressChanged(float f) {
        //非空检查
        this.owner.config.getClass();
        Long value = Rounding.roundToLong(f);
        this.callback.invoke(value);
    }
}
