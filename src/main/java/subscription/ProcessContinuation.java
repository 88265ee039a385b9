/*
 * Continuation for SubscriptionManager.queryProductDetails. invokeSuspend saves the resume value
 * in result, sets the top bit of state, and calls back in with false, two nulls and itself.
 */
package subscription;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessContinuation extends ContinuationImpl {
    public boolean flag;
    public androidx.appcompat.app.AppCompatActivity dialog;
    public Object result;
    public int state;
    public String token;
    public SubscriptionManager owner;
    public SubscriptionManager receiver;
    public final SubscriptionManager manager;

    public ProcessContinuation(SubscriptionManager subsService, Continuation continuation) {
        super(continuation);
        this.manager = subsService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return SubscriptionManager.queryProductDetails(this.manager, false, null, null, this);
    }
}
