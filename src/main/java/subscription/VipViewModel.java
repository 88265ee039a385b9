/*
 * View model holding two i0_2 instances, created once and kept for each instance's lifetime.
 */
package subscription;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.i0_2;

public final class VipViewModel extends ViewModel {
    public final i0_2 purchaseState = new i0_2();
    public final i0_2 errorMessage = new i0_2();
}
