/*
 * Gives typed access to the views of the layout_search layout, whose root is a LinearLayout. Both
 * inflate overloads build the view tree and pass its root to bind. bind looks up the five required
 * children by ID and builds the holder only once all of them are found. If a child is missing,
 * bind throws rather than return a partly filled object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.video.player.easy.downloader.R;

public final class LayoutSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llBg;

    @NonNull
    public final AppCompatImageView ivSearchEngine;

    @NonNull
    public final AppCompatImageView ivNoTrace;

    @NonNull
    public final AppCompatImageView scan;

    @NonNull
    public final AppCompatImageView refresh;

    private LayoutSearchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBg, @NonNull AppCompatImageView ivSearchEngine, @NonNull AppCompatImageView ivNoTrace, @NonNull AppCompatImageView scan, @NonNull AppCompatImageView refresh) {
        this.rootView = rootView;
        this.llBg = llBg;
        this.ivSearchEngine = ivSearchEngine;
        this.ivNoTrace = ivNoTrace;
        this.scan = scan;
        this.refresh = refresh;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates unattached so bind runs on the new root itself; parent, if given, only
        // shapes the root's layout params.
        View root = inflater.inflate(R.layout.layout_search, parent, false);
        // If attachToParent is true and parent is null, addView fails, so callers must pass a
        // parent in that case.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSearchBinding bind(@NonNull View rootView) {
        // id holds the ID of the current lookup, so after a break it names the first missing view;
        // if iv_no_trace is absent, scan and refresh are never searched.
        int id;
        missingId:
        {
            id = R.id.ll_bg;
            LinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
            if (llBg == null) {
                break missingId;
            }

            id = R.id.iv_search_engine;
            AppCompatImageView ivSearchEngine = ViewBindings.findChildViewById(rootView, id);
            if (ivSearchEngine == null) {
                break missingId;
            }

            id = R.id.iv_no_trace;
            AppCompatImageView ivNoTrace = ViewBindings.findChildViewById(rootView, id);
            if (ivNoTrace == null) {
                break missingId;
            }

            id = R.id.scan;
            AppCompatImageView scan = ViewBindings.findChildViewById(rootView, id);
            if (scan == null) {
                break missingId;
            }

            id = R.id.refresh;
            AppCompatImageView refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed; the cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new LayoutSearchBinding((LinearLayout) rootView, llBg, ivSearchEngine, ivNoTrace, scan, refresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
