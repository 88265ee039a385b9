/*
 * Suspension frame for DeviceInfoLoader.loadBidInfo. Its fields hold that method's locals and its
 * progress label across a suspension. invokeSuspend stores the resume value and re-enters
 * loadBidInfo with this frame.
 */
package ads.bidding;

import android.util.LongSparseArray;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public List items;
    public ArrayList collected;
    public int label;
    public LongSparseArray values;
    public Object result;
    public final DeviceInfoLoader owner;

    public ResultContinuation(DeviceInfoLoader deviceInfoLoader, Continuation continuation) {
        super(continuation);
        this.owner = deviceInfoLoader;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the frame as resumed, so loadBidInfo can tell a resume from a
        // fresh call before it clears the bit.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadBidInfo(null, null, this);
    }
}
