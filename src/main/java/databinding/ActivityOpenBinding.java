/*
 * Keeps typed references to the views of the activity_open layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the tree from R.layout.activity_open
 * and passes its root to bind. bind looks up eight required children by id, one after another, and
 * either returns a new instance or throws on the first missing one. Five public fields are second
 * names for views already held by other fields, so a change made through one name shows through
 * the other.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.video.player.easy.downloader.R;

public final class ActivityOpenBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the view it receives to LinearLayout, so binding a tree
     * whose root has another type fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivTop;

    @NonNull
    public final AppCompatTextView tvMid;

    @NonNull
    public final ProgressBar pbWelcome;

    @NonNull
    public final FrameLayout flContent;

    @NonNull
    public final AppCompatTextView tvFirst;

    @NonNull
    public final AppCompatTextView tvThree;

    @NonNull
    public final AppCompatCheckBox cbContent;

    /**
     * btnStart, toggle and welcomeFooter are three names for this one view object.
     */
    @NonNull
    public final AppCompatTextView btnStart;

    /** Same view as btnStart. */
    @NonNull
    public final AppCompatTextView toggle;

    /** Same view as flContent. */
    @NonNull
    public final FrameLayout welcomeHeader;

    /** Same view as cbContent. */
    @NonNull
    public final AppCompatCheckBox welcomeBody;

    /** Same view as btnStart. */
    @NonNull
    public final AppCompatTextView welcomeFooter;

    /** Same view as pbWelcome. */
    @NonNull
    public final ProgressBar loadingView;

    /**
     * Private, so instances come only from bind, after every lookup has succeeded; the alias
     * fields are filled from the same arguments rather than from extra lookups.
     */
    private ActivityOpenBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivTop, @NonNull AppCompatTextView tvMid, @NonNull ProgressBar pbWelcome, @NonNull FrameLayout flContent, @NonNull AppCompatTextView tvFirst, @NonNull AppCompatTextView tvThree, @NonNull AppCompatCheckBox cbContent, @NonNull AppCompatTextView btnStart) {
        this.rootView = rootView;
        this.ivTop = ivTop;
        this.tvMid = tvMid;
        this.pbWelcome = pbWelcome;
        this.flContent = flContent;
        this.tvFirst = tvFirst;
        this.tvThree = tvThree;
        this.cbContent = cbContent;
        this.btnStart = btnStart;
        this.toggle = btnStart;
        this.welcomeHeader = flContent;
        this.welcomeBody = cbContent;
        this.welcomeFooter = btnStart;
        this.loadingView = pbWelcome;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOpenBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attachment, so the root's XML layout params are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOpenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false here so the call returns the layout's own root rather than the
        // parent; attaching is done by hand afterwards, so bind always receives the layout root.
        View root = inflater.inflate(R.layout.activity_open, parent, false);
        // A true flag with a null parent, which @Nullable allows, makes addView throw
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOpenBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before searching, so when a lookup returns null the break exits
        // with id still naming that view; later ids are not checked.
        missingId:
        {
            id = R.id.iv_top;
            AppCompatImageView ivTop = ViewBindings.findChildViewById(rootView, id);
            if (ivTop == null) {
                break missingId;
            }

            id = R.id.tv_mid;
            AppCompatTextView tvMid = ViewBindings.findChildViewById(rootView, id);
            if (tvMid == null) {
                break missingId;
            }

            id = R.id.pb_welcome;
            ProgressBar pbWelcome = ViewBindings.findChildViewById(rootView, id);
            if (pbWelcome == null) {
                break missingId;
            }

            id = R.id.fl_content;
            FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
            if (flContent == null) {
                break missingId;
            }

            id = R.id.tv_first;
            AppCompatTextView tvFirst = ViewBindings.findChildViewById(rootView, id);
            if (tvFirst == null) {
                break missingId;
            }

            id = R.id.tv_three;
            AppCompatTextView tvThree = ViewBindings.findChildViewById(rootView, id);
            if (tvThree == null) {
                break missingId;
            }

            id = R.id.cb_content;
            AppCompatCheckBox cbContent = ViewBindings.findChildViewById(rootView, id);
            if (cbContent == null) {
                break missingId;
            }

            id = R.id.btn_start;
            AppCompatTextView btnStart = ViewBindings.findChildViewById(rootView, id);
            if (btnStart == null) {
                break missingId;
            }

            return new ActivityOpenBinding((LinearLayout) rootView, ivTop, tvMid, pbWelcome, flContent, tvFirst, tvThree, cbContent, btnStart);
        }
        // Turns the numeric id into its package-qualified resource name for the message, e.g. a
        // layout lacking tv_mid reports the name of R.id.tv_mid; a missing view is reported by
        // throwing NullPointerException instead of returning null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
