/*
 * Binds the item_video_list layout, a LinearLayout root with thirteen required children: ivCheck,
 * ivIcon, ivEdit, ivPause, ivOk and ivSetting images, tvTitle, tvDesc, tvDuring and tvResolution
 * texts, a ProgressBar, a plain View called end, and a RecyclerView. inflate creates the tree and
 * hands it to bind. bind finds each child by id in a fixed order and only then runs the
 * constructor. The constructor also fills two alias fields from the found views, so the binding
 * exposes fifteen view fields over thirteen distinct children plus the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.video.player.easy.downloader.R;

public final class ItemVideoListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivCheck;

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvDesc;

    @NonNull
    public final AppCompatTextView tvDuring;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final AppCompatImageView ivEdit;

    @NonNull
    public final AppCompatImageView ivPause;

    @NonNull
    public final AppCompatImageView ivOk;

    @NonNull
    public final AppCompatImageView ivSetting;

    @NonNull
    public final AppCompatTextView tvResolution;

    @NonNull
    public final View end;

    @NonNull
    public final RecyclerView rvReso;

    /** Same view as tvTitle. */
    @NonNull
    public final AppCompatTextView nameEdit;

    /** Same view as rvReso. */
    @NonNull
    public final RecyclerView segmentContainer;

    private ItemVideoListBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivCheck, @NonNull AppCompatImageView ivIcon, @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvDuring, @NonNull ProgressBar progress, @NonNull AppCompatImageView ivEdit, @NonNull AppCompatImageView ivPause, @NonNull AppCompatImageView ivOk, @NonNull AppCompatImageView ivSetting, @NonNull AppCompatTextView tvResolution, @NonNull View end, @NonNull RecyclerView rvReso) {
        this.rootView = rootView;
        this.ivCheck = ivCheck;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.tvDesc = tvDesc;
        this.tvDuring = tvDuring;
        this.progress = progress;
        this.ivEdit = ivEdit;
        this.ivPause = ivPause;
        this.ivOk = ivOk;
        this.ivSetting = ivSetting;
        this.tvResolution = tvResolution;
        this.end = end;
        this.rvReso = rvReso;
        // The aliases get no constructor parameter and no lookup of their own. They copy tvTitle
        // and rvReso, so they can never diverge from those fields, and any change to either lookup
        // changes them too.
        this.nameEdit = tvTitle;
        this.segmentContainer = rvReso;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because attaching goes through
     * parent.addView after an unattached inflate.
     */
    @NonNull
    public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_video_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoListBinding bind(@NonNull View rootView) {
        // Holds the id of the view currently being looked up; after a break, this is the id the
        // error path reports.
        int id;
        missingId:
        {
            id = R.id.iv_check;
            AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_during;
            AppCompatTextView tvDuring = ViewBindings.findChildViewById(rootView, id);
            if (tvDuring == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.iv_edit;
            AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
            if (ivEdit == null) {
                break missingId;
            }

            id = R.id.iv_pause;
            AppCompatImageView ivPause = ViewBindings.findChildViewById(rootView, id);
            if (ivPause == null) {
                break missingId;
            }

            id = R.id.iv_ok;
            AppCompatImageView ivOk = ViewBindings.findChildViewById(rootView, id);
            if (ivOk == null) {
                break missingId;
            }

            id = R.id.iv_setting;
            AppCompatImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
            if (ivSetting == null) {
                break missingId;
            }

            id = R.id.tv_resolution;
            AppCompatTextView tvResolution = ViewBindings.findChildViewById(rootView, id);
            if (tvResolution == null) {
                break missingId;
            }

            // end is looked up as a plain View, so any widget type with this id passes the check.
            // The typed lookups, by contrast, fail with a ClassCastException at the assignment if
            // the found view has another class.
            id = R.id.end;
            View end = ViewBindings.findChildViewById(rootView, id);
            if (end == null) {
                break missingId;
            }

            id = R.id.rv_reso;
            RecyclerView rvReso = ViewBindings.findChildViewById(rootView, id);
            if (rvReso == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups returned views. The root cast expects a
            // LinearLayout.
            return new ItemVideoListBinding((LinearLayout) rootView, ivCheck, ivIcon, tvTitle, tvDesc, tvDuring, progress, ivEdit, ivPause, ivOk, ivSetting, tvResolution, end, rvReso);
        }
        // Example: if iv_pause is absent, the checks through iv_edit pass and the block breaks
        // with id equal to R.id.iv_pause. The message then ends with that id's package:id/iv_pause
        // resource name, and later views such as iv_ok are not searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
