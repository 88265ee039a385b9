/*
 * Marks AdSdkState initialized and tries the install events; when a listener was given, it also
 * opens event reporting, runs the listener's callback, sends the register and launch reports,
 * keeps a one-minute periodic task scheduled and starts sending.
 */
package app.report;

import android.app.Application;
import android.content.Context;

import androidx.media3.ui.k0_2;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class AppsFlyerInitTask {

    public final Context context;
    public final InitListener action;

    public AppsFlyerInitTask(Application context, InitListener initListener) {
        super();
        this.context = context;
        this.action = initListener;
    }

    public final void run() {
        Context context;
        context = this.context;
        if (!AdSdkState.initialized) {
            AdSdkState.initialized = true;
        }
        // This runs before reportReady is set below, so it logs nothing unless reporting was
        // already marked ready.
        AdSdkState.trackEvents(context);
        if (this.action != null) {
            EventReporter.reportReady = true;
            this.action.action.invoke();
            EventReporter.reportRegister();
            EventReporter.reportLaunch();
            Future scheduledTask = EventReporter.scheduledTask;
            // schedule the periodic task once a minute unless one is still pending
            if (scheduledTask == null || scheduledTask.isDone()) {
                // A Future from scheduleAtFixedRate is done only after cancellation or an
                // exception, so only a cancelled or failed task gets replaced.
                EventReporter.scheduledTask = EventReporter.scheduler.scheduleAtFixedRate(new k0_2(20), 60000L, 60000L, TimeUnit.MILLISECONDS);
            }
            EventReporter.startSending(null);
        }
    }
}
