/*
 * Holds the analytics and crash sinks, starting as a NoOpSink and a DefaultCrashListener until the
 * CrashlyticsAnalyticsListener subscribed on the registry swaps in real ones. Events wait in
 * pendingEvents meanwhile.
 */
package crash.analytics;

import common.DefaultCrashListener;

import java.util.ArrayList;

import inject.Registry;
import subscription.SubscriptionManager;
import crash.events.CrashListener;
import crash.sinks.AnalyticsSink;
import crash.sinks.NoOpSink;

public final class DeferredAnalytics {

    /**
     * Volatile so unlocked reads, such as in onAppExceptionLogged, see the swapped sink.
     */
    public volatile CrashListener crashListener;
    public volatile AnalyticsSink analyticsListener;

    public final ArrayList pendingEvents;

    public DeferredAnalytics(Registry registry) {
        this.analyticsListener = new NoOpSink();
        this.pendingEvents = new ArrayList<>();
        this.crashListener = new DefaultCrashListener(18);

        CrashlyticsAnalyticsListener listener = new CrashlyticsAnalyticsListener(this);
        ((SubscriptionManager) registry).subscribe(listener);
    }
}
