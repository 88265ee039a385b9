/*
 * Gives typed access to the views of the dialog_tools layout through a class named MenuBinding.
 * The layout has a LinearLayout root with thirteen required children, among them text views, three
 * RelativeLayout rows, one image view and two SwitchCompat toggles. inflate builds the tree, and
 * bind resolves every child by ID in declaration order before creating the holder; the first
 * missing ID aborts with an exception. The holder only stores references and does not read or set
 * any view state, such as whether a switch is checked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.video.player.easy.downloader.R;

public final class MenuBinding implements ViewBinding {
    /**
     * Returned by getRoot; its children are the thirteen public fields.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvBookmark;

    @NonNull
    public final AppCompatTextView tvHistory;

    @NonNull
    public final AppCompatTextView tvFind;

    @NonNull
    public final AppCompatTextView tvSetting;

    @NonNull
    public final RelativeLayout rlCollect;

    @NonNull
    public final AppCompatImageView ivCollect;

    @NonNull
    public final RelativeLayout rlNotrace;

    @NonNull
    public final SwitchCompat swNoTrace;

    @NonNull
    public final RelativeLayout rlPc;

    @NonNull
    public final SwitchCompat swPc;

    @NonNull
    public final AppCompatTextView tvAddShortcut;

    @NonNull
    public final AppCompatTextView tvCancel;

    @NonNull
    public final AppCompatTextView tvCollect;

    /**
     * Private; bind supplies all fourteen arguments in this exact order. Seven are
     * AppCompatTextViews, so reordering them compiles but silently exchanges views such as
     * tvCancel and tvCollect.
     */
    private MenuBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvBookmark, @NonNull AppCompatTextView tvHistory, @NonNull AppCompatTextView tvFind, @NonNull AppCompatTextView tvSetting, @NonNull RelativeLayout rlCollect, @NonNull AppCompatImageView ivCollect, @NonNull RelativeLayout rlNotrace, @NonNull SwitchCompat swNoTrace, @NonNull RelativeLayout rlPc, @NonNull SwitchCompat swPc, @NonNull AppCompatTextView tvAddShortcut, @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvCollect) {
        this.rootView = rootView;
        this.tvBookmark = tvBookmark;
        this.tvHistory = tvHistory;
        this.tvFind = tvFind;
        this.tvSetting = tvSetting;
        this.rlCollect = rlCollect;
        this.ivCollect = ivCollect;
        this.rlNotrace = rlNotrace;
        this.swNoTrace = swNoTrace;
        this.rlPc = rlPc;
        this.swPc = swPc;
        this.tvAddShortcut = tvAddShortcut;
        this.tvCancel = tvCancel;
        this.tvCollect = tvCollect;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, no container supplies layout params, and the root is returned
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates the dialog_tools layout with attachToRoot false, so the returned View is the
        // layout root that bind casts below.
        View root = inflater.inflate(R.layout.dialog_tools, parent, false);
        // Calling with attachToParent true and a null parent throws at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuBinding bind(@NonNull View rootView) {
        // Holds the ID under lookup, and a break leaves it at the first absent child. For example,
        // a missing sw_no_trace stops the search before rl_pc, sw_pc and the last three text
        // views.
        int id;
        missingId:
        {
            id = R.id.tv_bookmark;
            AppCompatTextView tvBookmark = ViewBindings.findChildViewById(rootView, id);
            if (tvBookmark == null) {
                break missingId;
            }

            id = R.id.tv_history;
            AppCompatTextView tvHistory = ViewBindings.findChildViewById(rootView, id);
            if (tvHistory == null) {
                break missingId;
            }

            id = R.id.tv_find;
            AppCompatTextView tvFind = ViewBindings.findChildViewById(rootView, id);
            if (tvFind == null) {
                break missingId;
            }

            id = R.id.tv_setting;
            AppCompatTextView tvSetting = ViewBindings.findChildViewById(rootView, id);
            if (tvSetting == null) {
                break missingId;
            }

            id = R.id.rl_collect;
            RelativeLayout rlCollect = ViewBindings.findChildViewById(rootView, id);
            if (rlCollect == null) {
                break missingId;
            }

            id = R.id.iv_collect;
            AppCompatImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
            if (ivCollect == null) {
                break missingId;
            }

            id = R.id.rl_notrace;
            RelativeLayout rlNotrace = ViewBindings.findChildViewById(rootView, id);
            if (rlNotrace == null) {
                break missingId;
            }

            // Assigning the result to a SwitchCompat local checks the type at runtime, so a
            // different view type under sw_no_trace throws ClassCastException here rather than
            // yielding null.
            id = R.id.sw_no_trace;
            SwitchCompat swNoTrace = ViewBindings.findChildViewById(rootView, id);
            if (swNoTrace == null) {
                break missingId;
            }

            id = R.id.rl_pc;
            RelativeLayout rlPc = ViewBindings.findChildViewById(rootView, id);
            if (rlPc == null) {
                break missingId;
            }

            id = R.id.sw_pc;
            SwitchCompat swPc = ViewBindings.findChildViewById(rootView, id);
            if (swPc == null) {
                break missingId;
            }

            id = R.id.tv_add_shortcut;
            AppCompatTextView tvAddShortcut = ViewBindings.findChildViewById(rootView, id);
            if (tvAddShortcut == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            // tv_collect is looked up last, although rlCollect and ivCollect come early; lookup
            // order only affects which missing ID is reported first.
            id = R.id.tv_collect;
            AppCompatTextView tvCollect = ViewBindings.findChildViewById(rootView, id);
            if (tvCollect == null) {
                break missingId;
            }

            // All thirteen children found; the root must be a LinearLayout or the cast throws.
            return new MenuBinding((LinearLayout) rootView, tvBookmark, tvHistory, tvFind, tvSetting, rlCollect, ivCollect, rlNotrace, swNoTrace, rlPc, swPc, tvAddShortcut, tvCancel, tvCollect);
        }
        // The resource name makes the message identify the missing view by its layout ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
