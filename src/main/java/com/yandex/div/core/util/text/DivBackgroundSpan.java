package com.yandex.div.core.util.text;

import android.text.style.UnderlineSpan;

/** Marks text that gets a background: [n] its corner radii (float[8]), [u] its colour (Integer). */
public class DivBackgroundSpan extends UnderlineSpan {
    public final Object n;
    public final Object u;

    public DivBackgroundSpan(Object n, Object u) {
        this.n = n;
        this.u = u;
    }

    @Override
    public void updateDrawState(android.text.TextPaint ds) {
        // Only the background is drawn (by the text view); the text itself is not underlined.
    }
}
