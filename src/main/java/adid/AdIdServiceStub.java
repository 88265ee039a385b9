/*
 * Binder base type for the advertising id interface, exposing a zero flag constant.
 */
package adid;

import android.os.Binder;

public abstract class AdIdServiceStub extends Binder implements AdIdInterface
{
    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
    }
}
