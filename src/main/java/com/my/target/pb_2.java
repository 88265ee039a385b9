package com.my.target;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import android.view.View;

import app.ads2.ConsentResultListener;
import app.state.AppState;
import com.video.player.easy.downloader.R;
import com.willy.ratingbar.ScaleRatingBar;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ads.bidding.AdProviderBase;
import ads.bidding.WeightedValue;

/**
 * A listener bound to [target]; [kind] says its role. As a paid-event listener it hands the ad's value to its provider;
 * as a consent-update failure listener (kind 8) it ends the consent gathering with the error; as the rating
 * dialog's star listener (kind 9) it enables the dialog's confirm button while stars are picked; as the rating
 * dialog's dismiss listener (kind 10) it ends the rating prompt and runs the prompt's callback [target].
 */
public final class pb_2 implements OnPaidEventListener, ConsentInformation.OnConsentInfoUpdateFailureListener,
        ScaleRatingBar.OnRatingChangeListener, Function0<Unit> {
    public final Object target;
    public final int kind;

    public pb_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onPaidEvent(AdValue value) {
        if (target instanceof AdProviderBase) {
            ((AdProviderBase) target).applyWeightedValue(new WeightedValue(value.getValueMicros() / 1_000_000.0, value.getPrecisionType()));
        }
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        if (target instanceof ConsentResultListener) ((ConsentResultListener) target).complete(error);
    }

    @Override
    public void onRatingChange(ScaleRatingBar ratingBar, float rating, boolean fromUser) {
        // The prompt's confirm button sits beside the bar (layout_rating_prompt).
        View confirm = ((View) ratingBar.getParent()).findViewById(R.id.btn_confirm);
        if (confirm != null) confirm.setEnabled(rating > 0);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke() {
        AppState.isRatingShowing = false;
        if (target instanceof Function0) ((Function0<Unit>) target).invoke();
        return Unit.INSTANCE;
    }
}
