/*
 * Gives typed access to the views of the layout_url_guide layout, a ScrollView holding thirteen
 * required children: nine AppCompatTextViews and four AppCompatImageViews. The inflate overloads
 * create the tree and hand its root to bind. bind checks each child in a fixed order and builds
 * the holder only when every one is present. All fields are final, so a binding always reflects
 * the tree it was built from, and rebinding needs a new call to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.video.player.easy.downloader.R;

public final class LayoutUrlGuideBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final AppCompatTextView tv1;

    @NonNull
    public final AppCompatImageView iv4Icon;

    @NonNull
    public final AppCompatTextView tv1Desc;

    @NonNull
    public final AppCompatTextView tv2;

    @NonNull
    public final AppCompatImageView iv1;

    @NonNull
    public final AppCompatTextView tv2Desc;

    @NonNull
    public final AppCompatImageView iv2;

    @NonNull
    public final AppCompatTextView tv3;

    @NonNull
    public final AppCompatTextView tv3Desc;

    @NonNull
    public final AppCompatImageView iv3;

    @NonNull
    public final AppCompatTextView tv4;

    @NonNull
    public final AppCompatTextView tv4Desc;

    @NonNull
    public final AppCompatTextView tv4Detect;

    /**
     * Private, so bind is the only way in. Argument order must match the call in bind: most
     * parameters share the AppCompatTextView type, so swapping two still compiles but binds the
     * wrong view. Note that iv4Icon comes second, right after tv1, not next to tv4.
     */
    private LayoutUrlGuideBinding(@NonNull ScrollView rootView, @NonNull AppCompatTextView tv1, @NonNull AppCompatImageView iv4Icon, @NonNull AppCompatTextView tv1Desc, @NonNull AppCompatTextView tv2, @NonNull AppCompatImageView iv1, @NonNull AppCompatTextView tv2Desc, @NonNull AppCompatImageView iv2, @NonNull AppCompatTextView tv3, @NonNull AppCompatTextView tv3Desc, @NonNull AppCompatImageView iv3, @NonNull AppCompatTextView tv4, @NonNull AppCompatTextView tv4Desc, @NonNull AppCompatTextView tv4Detect) {
        this.rootView = rootView;
        this.tv1 = tv1;
        this.iv4Icon = iv4Icon;
        this.tv1Desc = tv1Desc;
        this.tv2 = tv2;
        this.iv1 = iv1;
        this.tv2Desc = tv2Desc;
        this.iv2 = iv2;
        this.tv3 = tv3;
        this.tv3Desc = tv3Desc;
        this.iv3 = iv3;
        this.tv4 = tv4;
        this.tv4Desc = tv4Desc;
        this.tv4Detect = tv4Detect;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutUrlGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes have no container to become layout
        // params, and the view is left detached for the caller to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutUrlGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The third argument is always false; attaching, if asked for, happens below, so the
        // inflated root, not the parent, is what bind receives.
        View root = inflater.inflate(R.layout.layout_url_guide, parent, false);
        // Requires a non-null parent when true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutUrlGuideBinding bind(@NonNull View rootView) {
        // Each lookup first stores its ID here, and a break leaves the failing ID in place for the
        // error below. Lookups stop at the first absent child: if tv2 is missing, iv1 through
        // tv4Detect are skipped and tv2 is the one reported.
        int id;
        missingId:
        {
            id = R.id.tv1;
            AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.iv4_icon;
            AppCompatImageView iv4Icon = ViewBindings.findChildViewById(rootView, id);
            if (iv4Icon == null) {
                break missingId;
            }

            id = R.id.tv1_desc;
            AppCompatTextView tv1Desc = ViewBindings.findChildViewById(rootView, id);
            if (tv1Desc == null) {
                break missingId;
            }

            id = R.id.tv2;
            AppCompatTextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.iv1;
            AppCompatImageView iv1 = ViewBindings.findChildViewById(rootView, id);
            if (iv1 == null) {
                break missingId;
            }

            id = R.id.tv2_desc;
            AppCompatTextView tv2Desc = ViewBindings.findChildViewById(rootView, id);
            if (tv2Desc == null) {
                break missingId;
            }

            id = R.id.iv2;
            AppCompatImageView iv2 = ViewBindings.findChildViewById(rootView, id);
            if (iv2 == null) {
                break missingId;
            }

            id = R.id.tv3;
            AppCompatTextView tv3 = ViewBindings.findChildViewById(rootView, id);
            if (tv3 == null) {
                break missingId;
            }

            id = R.id.tv3_desc;
            AppCompatTextView tv3Desc = ViewBindings.findChildViewById(rootView, id);
            if (tv3Desc == null) {
                break missingId;
            }

            id = R.id.iv3;
            AppCompatImageView iv3 = ViewBindings.findChildViewById(rootView, id);
            if (iv3 == null) {
                break missingId;
            }

            id = R.id.tv4;
            AppCompatTextView tv4 = ViewBindings.findChildViewById(rootView, id);
            if (tv4 == null) {
                break missingId;
            }

            id = R.id.tv4_desc;
            AppCompatTextView tv4Desc = ViewBindings.findChildViewById(rootView, id);
            if (tv4Desc == null) {
                break missingId;
            }

            id = R.id.tv4_detect;
            AppCompatTextView tv4Detect = ViewBindings.findChildViewById(rootView, id);
            if (tv4Detect == null) {
                break missingId;
            }

            // All thirteen found; casting the root to ScrollView throws ClassCastException if the
            // layout's root is any other type.
            return new LayoutUrlGuideBinding((ScrollView) rootView, tv1, iv4Icon, tv1Desc, tv2, iv1, tv2Desc, iv2, tv3, tv3Desc, iv3, tv4, tv4Desc, tv4Detect);
        }
        // Converts the numeric ID into its resource name, so the message shows the layout's ID
        // rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
