/*
 * Carries a failed load: a target, load info, media data, the IOException and a boolean flag. On
 * invoke it delivers them to one of three handlers by kind. The first three fields are held as
 * Object and cast per branch. Kind 0 reads them as the app's LanguageRegistry, LoadInfo and
 * MediaData. Kind 1 reads them as an EventTime, LoadEventInfo and MediaLoadData for the analytics
 * collector. Other kinds read them as the remaining helper's types.
 */
package app.events;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;
import com.yandex.mobile.ads.impl.ak0;
import com.yandex.mobile.ads.impl.ja_2;
import com.yandex.mobile.ads.impl.ku;
import com.yandex.mobile.ads.impl.un0;
import com.yandex.mobile.ads.impl.wj0;

import java.io.IOException;

public final class LoadErrorDispatch implements util.EventInvoker, ListenerSet.Event, wj0.a_2 {
    public final int kind;

    public final Object target;

    public final Object loadInfo;

    public final Object mediaData;

    public final IOException exception;

    public final boolean flag;

    public LoadErrorDispatch(Object target, Object loadInfo, Object mediaData, IOException exception, boolean flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.loadInfo = loadInfo;
        this.mediaData = mediaData;
        this.exception = exception;
        this.flag = flag;
    }

    @Override
    public void invoke(Object o) {
        int kind = this.kind;
        Object mediaData = this.mediaData;
        Object loadInfo = this.loadInfo;
        Object target = this.target;
        // The exception and flag are passed unchanged in every branch; only target, load info and
        // media data are cast.
        switch (kind) {
            case 0:
                ConfirmDialog.onLoadFailed((LanguageRegistry) target, (loading.LoadInfo) loadInfo, (loading.MediaData) mediaData, exception, flag, (ValueState) o);
                return;
            case 1:
                DefaultAnalyticsCollector.I((AnalyticsListener.EventTime) target, (LoadEventInfo) loadInfo, (MediaLoadData) mediaData, exception, flag, (AnalyticsListener) o);
                return;
            default:
                ku.d((ja_2.a_2) target, (ak0) loadInfo, (un0) mediaData, exception, flag, (ja_2) o);
        }
    }

}
