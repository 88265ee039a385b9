/*
 * Inflates a native ad layout into itself and lets the networks reach its views by id. Each getter
 * searches the inflated children on every call. The media and icon getters return null unless the
 * found view is a ViewGroup, because a network adds its own views into them.
 */
package ads.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.video.player.easy.downloader.R;

/**
 * A native ad template inflated from [layoutId]: the networks put the ad's assets into its views
 * (ad_title, ad_desc, ad_btn, ad_media, ad_icon_media, ad_flag).
 */
public class NativeAdContainer extends RelativeLayout {
    public final int layoutId;

    public NativeAdContainer(Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;
        // With attachToRoot true, the layout's views become children of this container, so
        // findViewById in the getters can find them.
        LayoutInflater.from(context).inflate(layoutId, this, true);
    }

    public View getTitleView() {
        return findViewById(R.id.ad_title);
    }

    public View getDescView() {
        return findViewById(R.id.ad_desc);
    }

    public View getCallToActionView() {
        return findViewById(R.id.ad_btn);
    }

    public ViewGroup getMediaView() {
        View v = findViewById(R.id.ad_media);
        return v instanceof ViewGroup ? (ViewGroup) v : null;
    }

    public ViewGroup getAdIconView() {
        View v = findViewById(R.id.ad_icon_media);
        return v instanceof ViewGroup ? (ViewGroup) v : null;
    }

    public View getAdFlagView() {
        return findViewById(R.id.ad_flag);
    }
}
