/*
 * Timer task that reports a timeout to its ad session. Kind 0 reports a load timeout, but only
 * while the session's state is still OM_PENDING. Any other kind reports a show timeout without
 * checking state.
 */
package ads.bidding;

import java.util.TimerTask;

public final class AdTimeoutTask extends TimerTask {

    public final int kind;

    public final AbstractAdSession owner;

    public AdTimeoutTask(AbstractAdSession owner, int polymorphism) {
        this.kind = polymorphism;
        this.owner = owner;
    }


    @Override
    public final void run() {
        int i = this.kind;
        AbstractAdSession adSession = this.owner;
        switch (i) {
            default:
                adSession.onShowFailed(-20013, "ERROR_AD_SHOW_TIME_OUT");
                break;
            case 0:
                // Once the state has moved past pending, a late load timer does nothing.
                if (adSession.omState == OmState.OM_PENDING) {
                    adSession.onLoadFailed(-10004, "ERROR_LOAD_TIME_OUT");
                    break;
                }
                break;
        }
    }
}
