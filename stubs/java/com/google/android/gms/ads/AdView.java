// Stand-in for Google Mobile Ads (not served by any registry): a banner view. A load answers on the main thread with a labelled placeholder banner.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Unlike the SDK, loadAd never fails and ignores the request: it shows a grey label, 50 dp high if
 * no size is set, then reports load and impression; paid events never fire.
 */
public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener listener;
    private OnPaidEventListener paidListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) { adSize = size; }
    public AdSize getAdSize() { return adSize; }
    public void setAdUnitId(String id) { adUnitId = id; }
    public String getAdUnitId() { return adUnitId; }
    public void setAdListener(AdListener l) { listener = l; }
    public void setOnPaidEventListener(OnPaidEventListener l) { paidListener = l; }

    public ResponseInfo getResponseInfo() {
        return new ResponseInfo(new AdapterResponseInfo("admob"));
    }

    public void loadAd(AdRequest request) {
        FullScreenAdStandIn.answer(() -> {
            removeAllViews();
            TextView label = new TextView(getContext());
            label.setText("Test ad (AdMob banner)");
            label.setGravity(Gravity.CENTER);
            label.setTextColor(Color.WHITE);
            label.setBackgroundColor(Color.DKGRAY);
            float density = getResources().getDisplayMetrics().density;
            int h = (int) ((adSize != null ? adSize.getHeight() : 50) * density);
            addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, h));
            if (listener != null) {
                listener.onAdLoaded();
                listener.onAdImpression();
            }
        });
    }

    public void destroy() {
        removeAllViews();
        listener = null;
    }
}
