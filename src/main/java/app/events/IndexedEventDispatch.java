/*
 * Stores an index, a previous and a current value, and a payload, and on invoke relays them to one
 * of three handlers chosen by kind. Kind 0 reads the pair as ResolveStreamContinuation values for
 * a ConfirmDialog transition. Kind 1 reads them as Player.PositionInfo values for the analytics
 * collector. Any other kind reads them as the remaining helper's types.
 */
package app.events;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;
import com.yandex.mobile.ads.impl.i71;
import com.yandex.mobile.ads.impl.ja_2;
import com.yandex.mobile.ads.impl.ku;
import com.yandex.mobile.ads.impl.wj0;

import media.ResolveStreamContinuation;

public final class IndexedEventDispatch implements util.EventInvoker, ListenerSet.Event, wj0.a_2 {
    public final int kind;

    public final Object payload;

    public final int index;

    public final Object previous;

    public final Object current;

    /**
     * Index and kind come first here, unlike the field order, so callers must pass the index
     * before the kind.
     */
    public IndexedEventDispatch(int index, int kind, Object payload, Object previous, Object current) {
        this.kind = kind;
        this.payload = payload;
        this.index = index;
        this.previous = previous;
        this.current = current;
    }

    @Override
    public void invoke(Object o) {
        int kind = this.kind;
        int index = this.index;
        Object current = this.current;
        Object previous = this.previous;
        Object payload = this.payload;
        // All casts happen at invoke time, so a payload that does not fit its kind only fails when
        // the event fires.
        switch (kind) {
            case 0:
                ConfirmDialog.onIndexedTransition((LanguageRegistry) payload, index, (ResolveStreamContinuation) previous, (ResolveStreamContinuation) current, (ValueState) o);
                return;
            case 1:
                DefaultAnalyticsCollector.H((AnalyticsListener.EventTime) payload, index, (Player.PositionInfo) previous, (Player.PositionInfo) current, (AnalyticsListener) o);
                return;
            default:
                ku.r((ja_2.a_2) payload, index, (i71.c_2) previous, (i71.c_2) current, (ja_2) o);
        }
    }

}
