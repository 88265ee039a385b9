/*
 * Suspension frame for AdManager.load. On resume it stores the value, marks label with the sign
 * bit and re-enters load with false and this frame.
 */
package ads.bidding;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public AdManager state;
    public int label;
    public Object result;
    public final AdManager owner;

    public StateContinuation(AdManager adManager, Continuation continuation) {
        super(continuation);
        this.owner = adManager;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AdManager.load(this.owner, false, this);
    }
}
