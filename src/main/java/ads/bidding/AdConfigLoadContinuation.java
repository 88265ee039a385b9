package ads.bidding;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state of the suspending load in AdConfig.
 */
public final class AdConfigLoadContinuation extends ContinuationImpl {
    public AdConfig savedConfig;
    public int label;
    public Object result;
    public final AdConfig dispatcher;

    public AdConfigLoadContinuation(AdConfig adConfig, Continuation continuation) {
        super(continuation);
        this.dispatcher = adConfig;
    }

    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // The sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // load gets a null config here and is re-entered with this continuation. The resumed value
        // is stored in result beforehand.
        return this.dispatcher.load((LoadConfig) null, this);
    }
}
