/*
 * Holds the callback that AppsFlyerInitTask invokes after it marks event reporting ready.
 */
package app.report;

import app.ads2.AfterInitCallback;
import kotlin.jvm.functions.Function0;

public final class InitListener {

    public final Function0 action;

    public InitListener(AfterInitCallback afterInitCallback) {
        super();
        this.action = afterInitCallback;
    }
}
