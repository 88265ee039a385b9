/*
 * Binds the activity_private_file layout to typed fields. Its LinearLayout root holds title icons,
 * a SwipeRefreshLayout with a RecyclerView, a PwdEditText, the llPin and llSetPin groups, the
 * rlBanner RelativeLayout and an empty view. bind looks up every child by id in a fixed order,
 * breaks out at the first null, and hands the results to the private constructor, which also
 * copies the refresh layout and the list into alias fields. inflate only builds the tree and
 * delegates to bind, so both routes end with the same checks. Any missing child aborts with a
 * NullPointerException naming its id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.video.player.easy.downloader.R;
import com.video.player.easy.downloader.ui.widget.PwdEditText;

public final class ActivityPrivateFileBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final AppCompatImageView ivTitleBack;

    @NonNull
    public final AppCompatImageView ivPassword;

    @NonNull
    public final AppCompatImageView ivAdd;

    @NonNull
    public final AppCompatTextView tvStorage;

    @NonNull
    public final SwipeRefreshLayout srvRoot;

    @NonNull
    public final RecyclerView rvList;

    /** Same view as rvList. */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout llPin;

    @NonNull
    public final PwdEditText edtPin;

    @NonNull
    public final AppCompatTextView tvError;

    @NonNull
    public final AppCompatTextView tvForget;

    @NonNull
    public final LinearLayout llSetPin;

    @NonNull
    public final AppCompatImageView ivSetPinClose;

    @NonNull
    public final AppCompatTextView tvSetPinHint;

    @NonNull
    public final AppCompatTextView btnSetPin;

    @NonNull
    public final RelativeLayout rlBanner;

    /** Same view as srvRoot. */
    @NonNull
    public final SwipeRefreshLayout contentView;

    /** Same view as srvRoot. */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Unlike contentView and refreshLayout above, emptyView is a view of its own, found by
     * R.id.empty_view.
     */
    @NonNull
    public final LinearLayout emptyView;

    /**
     * Takes the looked-up children in lookup order; the alias fields are not parameters and are
     * filled from srvRoot and rvList below.
     */
    private ActivityPrivateFileBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTitle, @NonNull AppCompatImageView ivTitleBack, @NonNull AppCompatImageView ivPassword, @NonNull AppCompatImageView ivAdd, @NonNull AppCompatTextView tvStorage, @NonNull SwipeRefreshLayout srvRoot, @NonNull RecyclerView rvList, @NonNull LinearLayout llPin, @NonNull PwdEditText edtPin, @NonNull AppCompatTextView tvError, @NonNull AppCompatTextView tvForget, @NonNull LinearLayout llSetPin, @NonNull AppCompatImageView ivSetPinClose, @NonNull AppCompatTextView tvSetPinHint, @NonNull AppCompatTextView btnSetPin, @NonNull RelativeLayout rlBanner, @NonNull LinearLayout emptyView) {
        this.rootView = rootView;
        this.llTitle = llTitle;
        this.ivTitleBack = ivTitleBack;
        this.ivPassword = ivPassword;
        this.ivAdd = ivAdd;
        this.tvStorage = tvStorage;
        this.srvRoot = srvRoot;
        this.rvList = rvList;
        // recyclerView is set from rvList rather than looked up, so both final names always hold
        // the same RecyclerView.
        this.recyclerView = rvList;
        this.llPin = llPin;
        this.edtPin = edtPin;
        this.tvError = tvError;
        this.tvForget = tvForget;
        this.llSetPin = llSetPin;
        this.ivSetPinClose = ivSetPinClose;
        this.tvSetPinHint = tvSetPinHint;
        this.btnSetPin = btnSetPin;
        this.rlBanner = rlBanner;
        this.emptyView = emptyView;
        // contentView and refreshLayout get srvRoot itself, so refreshing state or listeners set
        // through either act on the one SwipeRefreshLayout.
        this.contentView = srvRoot;
        this.refreshLayout = srvRoot;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, the class bind cast the root to, so
     * callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrivateFileBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the returned root has no layout params until a
        // container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrivateFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach is passed as false, so parent only shapes the layout params; the add below does
        // the attaching and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_private_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrivateFileBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Each step stores the id before its lookup, so after a break id names the first child
            // that was absent, in this order.
            id = R.id.ll_title;
            LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.iv_title_back;
            AppCompatImageView ivTitleBack = ViewBindings.findChildViewById(rootView, id);
            if (ivTitleBack == null) {
                break missingId;
            }

            id = R.id.iv_password;
            AppCompatImageView ivPassword = ViewBindings.findChildViewById(rootView, id);
            if (ivPassword == null) {
                break missingId;
            }

            id = R.id.iv_add;
            AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.tv_storage;
            AppCompatTextView tvStorage = ViewBindings.findChildViewById(rootView, id);
            if (tvStorage == null) {
                break missingId;
            }

            id = R.id.srv_root;
            // The refresh layout must sit somewhere below the root; findChildViewById never
            // matches rootView itself, so the layout's top view cannot satisfy this id.
            SwipeRefreshLayout srvRoot = ViewBindings.findChildViewById(rootView, id);
            if (srvRoot == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.ll_pin;
            LinearLayout llPin = ViewBindings.findChildViewById(rootView, id);
            if (llPin == null) {
                break missingId;
            }

            id = R.id.edt_pin;
            // The found view is cast to PwdEditText on assignment, so a view of another class
            // under edt_pin throws ClassCastException instead of breaking out.
            PwdEditText edtPin = ViewBindings.findChildViewById(rootView, id);
            if (edtPin == null) {
                break missingId;
            }

            id = R.id.tv_error;
            AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

            id = R.id.tv_forget;
            AppCompatTextView tvForget = ViewBindings.findChildViewById(rootView, id);
            if (tvForget == null) {
                break missingId;
            }

            id = R.id.ll_set_pin;
            LinearLayout llSetPin = ViewBindings.findChildViewById(rootView, id);
            if (llSetPin == null) {
                break missingId;
            }

            id = R.id.iv_set_pin_close;
            AppCompatImageView ivSetPinClose = ViewBindings.findChildViewById(rootView, id);
            if (ivSetPinClose == null) {
                break missingId;
            }

            id = R.id.tv_set_pin_hint;
            AppCompatTextView tvSetPinHint = ViewBindings.findChildViewById(rootView, id);
            if (tvSetPinHint == null) {
                break missingId;
            }

            id = R.id.btn_set_pin;
            AppCompatTextView btnSetPin = ViewBindings.findChildViewById(rootView, id);
            if (btnSetPin == null) {
                break missingId;
            }

            id = R.id.rl_banner;
            RelativeLayout rlBanner = ViewBindings.findChildViewById(rootView, id);
            if (rlBanner == null) {
                break missingId;
            }

            id = R.id.empty_view;
            LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            // Reached only when all lookups returned non-null; the root cast requires the layout's
            // top view to be a LinearLayout.
            return new ActivityPrivateFileBinding((LinearLayout) rootView, llTitle, ivTitleBack, ivPassword, ivAdd, tvStorage, srvRoot, rvList, llPin, edtPin, tvError, tvForget, llSetPin, ivSetPinClose, tvSetPinHint, btnSetPin, rlBanner, emptyView);
        }
        // Example: if rv_list is absent, the earlier lookups pass, id stays R.id.rv_list, and the
        // message ends with a resource name such as package:id/rv_list; later ids are not checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
