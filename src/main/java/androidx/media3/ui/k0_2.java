package androidx.media3.ui;

import app.report.EventReporter;

/** The app's scheduled jobs by kind; 20 is the minute-by-minute send of pending report events. */
public final class k0_2 implements Runnable {
    public final int kind;

    public k0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 20) {
            EventReporter.startSending(null);
        }
    }
}
