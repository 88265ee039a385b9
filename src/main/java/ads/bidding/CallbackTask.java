/*
 * Timer task acting on an AdConfig. Kind 0 runs the static timeout check, and any other kind marks
 * the config ready.
 */
package ads.bidding;

import java.util.TimerTask;

public final class CallbackTask extends TimerTask {
    public final int kind;
    public final AdConfig owner;

    public CallbackTask(AdConfig adConfig, int polymorphism) {
        this.kind = polymorphism;
        this.owner = adConfig;
    }

    @Override
    public final void run() {
        int i = this.kind;
        AdConfig adConfig = this.owner;
        switch (i) {
            default:
                // Any kind other than 0 lands here, including negative values.
                adConfig.setReady(true);
                break;
            case 0:
                AdConfig.checkTimeout(adConfig);
                break;
        }
    }
}
