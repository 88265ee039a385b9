package adid;

import android.os.IInterface;

/**
 * Interface for Advertising Id Service
 */
public interface AdIdInterface extends IInterface
        {

}
