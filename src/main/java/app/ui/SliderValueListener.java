/*
 * Converts slider value changes into Long values for a ValueSetter, rounding with
 * Rounding.roundToLong.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

import binding.ValueSetter;
import divview.Div2View;
import numeric.Rounding;
import slider.ValueChangeListener;
import widget.SliderView;

//滑块值变化监听

public final class SliderValueListener implements ValueChangeListener {
    public final RewardedAdapter owner;
    public final Function1 callback;

    public SliderValueListener(RewardedAdapter rewardedAdapter, Div2View div2View, SliderView sliderView, ValueSetter valueSetter) {
        this.owner = rewardedAdapter;
        this.callback = valueSetter;
    }

    @Override
    public void onValueChanged(Float f) {
        //非空检查
        this.owner.config.getClass();
        // A null value maps to 0L instead of being rounded, so the setter always receives a
        // number.
        this.callback.invoke(f != null ? Rounding.roundToLong(f.floatValue()) : 0L);
    }
}
