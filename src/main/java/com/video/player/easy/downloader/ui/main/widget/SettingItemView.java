/*
 * Builds one settings row by inflating its binding into itself and applying the row's layout
 * attributes once, in the constructor. Nothing reapplies them later, so code that changes the row
 * afterwards goes through getBinding. Each part is hidden or empty when its attribute is absent:
 * there is no icon, switch, arrow, red dot or divider unless the layout asks for one.
 */
package com.video.player.easy.downloader.ui.main.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.binding.MeItemBinding;

import com.video.player.easy.downloader.R;

/** One settings row (icon, title, value, switch or arrow) of the Me screen, set from its layout attributes. */
public class SettingItemView extends FrameLayout {

    @NonNull
    private final MeItemBinding binding;

    public SettingItemView(@NonNull Context context) {
        this(context, null);
    }

    public SettingItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this view as the root attaches the row's views directly to this frame.
        binding = MeItemBinding.inflate(LayoutInflater.from(context), this);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SettingItemView);
        try {
            binding.title.setText(a.getString(R.styleable.SettingItemView_setting_title));
            binding.description.setText(a.getString(R.styleable.SettingItemView_setting_desc));
            // Zero means the layout gave no icon; the icon view is then hidden rather than left
            // empty.
            int icon = a.getResourceId(R.styleable.SettingItemView_setting_icon, 0);
            if (icon != 0) {
                binding.icon.setImageResource(icon);
            }
            binding.icon.setVisibility(icon != 0 ? View.VISIBLE : View.GONE);
            // hasValue guards the tint because without it the icon would be tinted with the
            // default colour 0, which is fully transparent, instead of keeping its own colours.
            if (a.hasValue(R.styleable.SettingItemView_setting_tint)) {
                binding.icon.setImageTintList(ColorStateList.valueOf(a.getColor(R.styleable.SettingItemView_setting_tint, 0)));
            }
            boolean showSwitch = a.getBoolean(R.styleable.SettingItemView_setting_switch_show, false);
            binding.toggle.setVisibility(showSwitch ? View.VISIBLE : View.GONE);
            // The checked state is applied even when the switch is hidden, so showing it later
            // needs no second lookup.
            binding.toggle.setChecked(a.getBoolean(R.styleable.SettingItemView_setting_switch_checked, false));
            // The row itself takes the click; the switch only shows the state.
            binding.toggle.setClickable(false);
            binding.arrow.setVisibility(a.getBoolean(R.styleable.SettingItemView_setting_arrow_show, false) ? View.VISIBLE : View.GONE);
            binding.tipRedDot.setVisibility(a.getBoolean(R.styleable.SettingItemView_setting_red_show, false) ? View.VISIBLE : View.GONE);
            binding.divider.setVisibility(a.getBoolean(R.styleable.SettingItemView_setting_under_line, false) ? View.VISIBLE : View.GONE);
        } finally {
            // Recycling in finally returns the typed array even when a lookup throws.
            a.recycle();
        }
    }

    @NonNull
    public MeItemBinding getBinding() {
        return binding;
    }
}
