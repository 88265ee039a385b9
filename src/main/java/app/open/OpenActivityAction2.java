/*
 * A no-argument action that decides what the open screen does next. Both kinds run proceed. If
 * tryShowAd returns false, the main screen is opened when contextProvider is ready; otherwise
 * pendingRefresh is set.
 */
package app.open;

import com.video.player.easy.downloader.app.BaseApplication;
import com.video.player.easy.downloader.ui.open.OpenActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenActivityAction2 implements Function0 {

    public final int kind;

    public final OpenActivity activity;

    public OpenActivityAction2(OpenActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {

        // Both branches do the same thing; the kind only takes effect inside proceed.
        switch (this.kind) {

            case 0:
                proceed();

                return Unit.INSTANCE;

            default:
                proceed();

                return Unit.INSTANCE;
        }
    }

    public final void proceed() {

        switch (this.kind) {

            case 0:
                int i = OpenActivity.DEFAULT_MODE;

                // Kind 0 also requires adPending to be false; because of short-circuiting,
                // adPending is read only after tryShowAd returns false.
                if (!this.activity.tryShowAd() && !this.activity.adPending) {

                    if (BaseApplication.contextProvider.isReady()) {
                        this.activity.openMainActivity();

                    } else {
                        this.activity.pendingRefresh = true;
                    }
                }

                return;

            default:
                int mode = OpenActivity.DEFAULT_MODE;

                // Other kinds skip the adPending check, so they go ahead whenever tryShowAd
                // returns false.
                if (!this.activity.tryShowAd()) {

                    if (BaseApplication.contextProvider.isReady()) {
                        this.activity.openMainActivity();

                    } else {
                        this.activity.pendingRefresh = true;
                    }
                }

                return;
        }
    }
}
