package adid;

import android.os.IBinder;

/**
 * Wraps a remote binder; calls are made through binder.transact with hand-built parcels.
 */
public final class AdIdServiceProxy implements AdIdInterface
        {
    public final IBinder binder;

    /**
     * Constructs a new {@link AdIdServiceProxy} with a given binder.
     */
    public AdIdServiceProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
