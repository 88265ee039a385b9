/*
 * Binds the dialog_battery_ignore layout, whose LinearLayout root holds three text views named
 * tvDesc, btnCancel and btnConfirm. inflate builds the tree and forwards it to bind. bind finds
 * the three children by id and builds the binding only when all three exist; otherwise it throws a
 * NullPointerException naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.video.player.easy.downloader.R;

public final class ItemType implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvDesc;

    @NonNull
    public final AppCompatTextView btnCancel;

    @NonNull
    public final AppCompatTextView btnConfirm;

    private ItemType(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView btnCancel, @NonNull AppCompatTextView btnConfirm) {
        this.rootView = rootView;
        this.tvDesc = tvDesc;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemType inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemType inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout inflated here is dialog_battery_ignore, so bind must be given a tree from
        // that layout, or any tree with the same three ids under a LinearLayout root.
        View root = inflater.inflate(R.layout.dialog_battery_ignore, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemType bind(@NonNull View rootView) {
        // Lookups go tv_desc, btn_cancel, btn_confirm. If btn_cancel is absent, for example, the
        // block breaks with id equal to R.id.btn_cancel, and btn_confirm is never searched.
        int id;
        missingId:
        {
            id = R.id.tv_desc;
            AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.btn_cancel;
            AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The cast throws ClassCastException if the
            // root is not a LinearLayout.
            return new ItemType((LinearLayout) rootView, tvDesc, btnCancel, btnConfirm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
