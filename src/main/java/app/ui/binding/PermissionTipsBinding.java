/*
 * Wraps the layout_permission_tips layout. inflate builds the view tree and passes its root to
 * bind, which resolves four text views by id and returns a binding whose root must be a
 * LinearLayout. The tips view is exposed under two field names that refer to one object, so text
 * or listeners set through either show on the same view. A missing id stops the lookup at that
 * point and raises NullPointerException naming it.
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

public final class PermissionTipsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvChoose;

    @NonNull
    public final AppCompatTextView tvTips;

    @NonNull
    public final AppCompatTextView btnCancel;

    @NonNull
    public final AppCompatTextView btnOk;

    /** Same view as tvTips. */
    @NonNull
    public final AppCompatTextView tvTip;

    private PermissionTipsBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvChoose, @NonNull AppCompatTextView tvTips, @NonNull AppCompatTextView btnCancel, @NonNull AppCompatTextView btnOk) {
        this.rootView = rootView;
        this.tvChoose = tvChoose;
        this.tvTips = tvTips;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.tvTip = tvTips;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PermissionTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PermissionTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_permission_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PermissionTipsBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block with id still holding the id just
        // tried. For example, if tv_choose and tv_tips are found but btn_cancel is not, the
        // message ends with the resource name of btn_cancel, and btn_ok is never searched.
        missingId:
        {
            id = R.id.tv_choose;
            AppCompatTextView tvChoose = ViewBindings.findChildViewById(rootView, id);
            if (tvChoose == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.btn_cancel;
            AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_ok;
            AppCompatTextView btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            return new PermissionTipsBinding((LinearLayout) rootView, tvChoose, tvTips, btnCancel, btnOk);
        }
        // getResourceName returns a full name in package:type/entry form, which turns the numeric
        // id into something readable in the crash message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
