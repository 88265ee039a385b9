/*
 * Carries one float value and a payload whose type depends on kind, and passes both with the
 * invoked argument to one of three handlers. Kind 0 reads the payload as a LanguageRegistry for
 * ConfirmDialog.onLevelChanged, kind 1 as an EventTime for the analytics collector, and any other
 * kind as the remaining helper's type.
 */
package app.events;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;
import com.yandex.mobile.ads.impl.ja_2;
import com.yandex.mobile.ads.impl.ku;
import com.yandex.mobile.ads.impl.wj0;

public final class EventDispatch implements util.EventInvoker, ListenerSet.Event, wj0.a_2 {
    public final int kind;

    public final Object payload;

    public final float value;

    public EventDispatch(Object payload, float value, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.value = value;
    }

    @Override
    public void invoke(Object o) {
        int kind = this.kind;
        float value = this.value;
        Object payload = this.payload;
        // The payload and argument are cast only inside the chosen branch, so a kind that does not
        // match them fails with ClassCastException when invoked.
        switch (kind) {
            case 0:
                ConfirmDialog.onLevelChanged((LanguageRegistry) payload, value, (ValueState) o);
                return;
            case 1:
                DefaultAnalyticsCollector.n((AnalyticsListener.EventTime) payload, value, (AnalyticsListener) o);
                return;
            default:
                ku.N((ja_2.a_2) payload, value, (ja_2) o);
        }
    }

}
