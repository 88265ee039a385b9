/*
 * Binds the clipboard layout to two AppCompatTextViews, tvDesc and btnOk, under a LinearLayout
 * root. inflate produces the tree and delegates to bind. bind either returns a binding with both
 * views set or throws naming the missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.video.player.easy.downloader.R;

public final class ClipboardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Never null once constructed, because bind only calls the constructor after both lookups
     * succeed.
     */
    @NonNull
    public final AppCompatTextView tvDesc;

    @NonNull
    public final AppCompatTextView btnOk;

    private ClipboardBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView btnOk) {
        this.rootView = rootView;
        this.tvDesc = tvDesc;
        this.btnOk = btnOk;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClipboardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent, so the root is detached and has no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClipboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach. addView does so only when requested, and calling
        // with attachToParent true and a null parent fails there.
        View root = inflater.inflate(R.layout.clipboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClipboardBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // tv_desc is checked before btn_ok. If both are missing, the message names tv_desc,
            // because the first break ends the block.
            id = R.id.tv_desc;
            AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.btn_ok;
            // Both views are AppCompatTextView, so a swapped id would still type-check and bind
            // the wrong view.
            AppCompatTextView btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new ClipboardBinding((LinearLayout) rootView, tvDesc, btnOk);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
