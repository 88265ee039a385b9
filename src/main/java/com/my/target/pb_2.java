package com.my.target;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import app.ads2.ConsentResultListener;

import ads.bidding.AdProviderBase;
import ads.bidding.WeightedValue;

/**
 * A listener bound to [target]; [kind] says its role. As a paid-event listener it hands the ad's value to its provider;
 * as a consent-update failure listener (kind 8) it ends the consent gathering with the error.
 */
public final class pb_2 implements OnPaidEventListener, ConsentInformation.OnConsentInfoUpdateFailureListener {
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
}
