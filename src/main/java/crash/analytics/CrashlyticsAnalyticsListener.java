/*
 * Bridges DeferredAnalytics to the analytics provider once it becomes available. Until then
 * onEventLogged buffers each event in the shared pendingEvents list while still forwarding it to
 * the current sink, and crash bundles go to whatever crashListener is installed, always tagged
 * with origin "_ae". onAnalyticsConnected looks up a holder under "clx", falling back to "crash";
 * if either lookup succeeds it replays buffered events into a new ErrorState sink and swaps both
 * sinks in under the deferred object's lock. If both fail the no-op sink stays.
 */
package crash.analytics;

import crash.common.AnalyticsEvent;

import app.ui.actions.ErrorState;

import android.os.Bundle;
import android.util.Log;

import com.facebook.y_2;

import app.bookmark.MultiRoleHandler;
import app.bookmark.ResourceHolder;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import inject.Provider;
import inject.ProviderListener;
import connector.AnalyticsConnector;
import connector.AnalyticsRegistrar;
import crash.events.CrashListener;
import crash.events.TimedSource;
import crash.sinks.AnalyticsSink;
import crash.sinks.NoOpSink;

public final class CrashlyticsAnalyticsListener implements AnalyticsSink, CrashListener, ProviderListener {

    public final DeferredAnalytics deferred;

    public CrashlyticsAnalyticsListener(DeferredAnalytics deferred) {
        this.deferred = deferred;
    }

    @Override
    public void onAppExceptionLogged(Bundle crashDetailsBundle, String CRASH_ORIGIN) {
        deferred.crashListener.onAppExceptionLogged(crashDetailsBundle, "_ae");
    }

    @Override
    public void onEventLogged(AnalyticsEvent event) {
        // Locking on deferred orders buffering against the replay and swap in
        // onAnalyticsConnected, so no event falls between them.
        synchronized (deferred) {
            // Events are buffered while the no-op sink is still in place
            if (deferred.analyticsListener instanceof NoOpSink) {
                deferred.pendingEvents.add(event);
            }
            deferred.analyticsListener.onEventLogged(event);
        }
    }

    @Override
    public void onAnalyticsConnected(Provider provider) {
        deferred.getClass();
        Log.isLoggable("FirebaseCrashlytics", 3);

        AnalyticsConnector connector = (AnalyticsConnector) provider.get();
        final y_2 registrar = new y_2(connector);

        final MultiRoleHandler utils = new MultiRoleHandler(13, 0);

        AnalyticsRegistrar cloneRef = (AnalyticsRegistrar) connector;

        ResourceHolder resourceHolder = cloneRef.findProvider(utils, "clx");
        if (resourceHolder == null) {
            Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
            resourceHolder = cloneRef.findProvider(utils, "crash");
        }

        if (resourceHolder != null) {
            Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
            ErrorState errorState = new ErrorState(2);
            final TimedSource timedSource = new TimedSource(registrar, TimeUnit.MILLISECONDS);
            synchronized (this.deferred) {
                // Replay the buffered events into the new sink
                for (AnalyticsEvent event : (ArrayList<AnalyticsEvent>) this.deferred.pendingEvents) {
                    // Replaying first means the new sink sees earlier events before any that
                    // arrive after the swap.
                    errorState.onEventLogged(event);
                }
                utils.secondary = errorState;
                utils.primary = timedSource;
                this.deferred.analyticsListener = errorState;
                this.deferred.crashListener = timedSource;
            }
        }
    }
}
