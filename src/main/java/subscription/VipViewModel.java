package subscription;

import androidx.lifecycle.f1_2;
import androidx.lifecycle.i0_2;

public final class VipViewModel extends f1_2 {
    /**
     * Both holders are created with the view model and, being final, never replaced.
     */
    public final i0_2 _state = new i0_2();
    public final i0_2 _event = new i0_2();
}
