/*
 * Flow collector that, for each emitted value (the cast fails unless it is an AdTracker), runs
 * DeviceIdHelper's pending callbacks and only then clears its initialized flag.
 */
package adid;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

public final class ResetFlagCollector implements FlowCollector<Object> {
    public static final ResetFlagCollector instance = new ResetFlagCollector();

    @Override
    public final Object emit(Object value, Continuation<? super Unit> continuation) {
        AdTracker tracker = (AdTracker) value;
        DeviceIdHelper.runPendingCallbacks();
        DeviceIdHelper.initialized.set(false);
        return Unit.INSTANCE;
    }
}
