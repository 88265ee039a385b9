/*
 * Holds typed references to the views of the no_video layout so callers avoid repeated lookups.
 * Either inflate overload builds the layout and hands its root to bind. bind looks up four
 * required children by id in a fixed order and builds the binding only when all are present;
 * otherwise it throws, naming the first id not found. All fields are final and set once in the
 * private constructor, so an instance can only come from bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.video.player.easy.downloader.R;

public final class NoVideoBinding implements ViewBinding {
    /**
     * Root returned by getRoot. bind casts the given view to FrameLayout, so a root of another
     * type fails with ClassCastException before any binding is built.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout clDialog;

    @NonNull
    public final AppCompatTextView tvDesc;

    @NonNull
    public final AppCompatTextView btnConfirm;

    @NonNull
    public final AppCompatTextView tvLater;

    private NoVideoBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clDialog, @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView btnConfirm, @NonNull AppCompatTextView tvLater) {
        this.rootView = rootView;
        this.clDialog = clDialog;
        this.tvDesc = tvDesc;
        this.btnConfirm = btnConfirm;
        this.tvLater = tvLater;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflated root is not attached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is passed false even when a parent is given, so the parent only supplies
        // layout params. The addView below does the attaching, and it needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.no_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoVideoBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.cl_dialog;
            ConstraintLayout clDialog = ViewBindings.findChildViewById(rootView, id);
            if (clDialog == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.tv_later;
            AppCompatTextView tvLater = ViewBindings.findChildViewById(rootView, id);
            if (tvLater == null) {
                break missingId;
            }

            return new NoVideoBinding((FrameLayout) rootView, clDialog, tvDesc, btnConfirm, tvLater);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
