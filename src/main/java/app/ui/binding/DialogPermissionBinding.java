/*
 * Binds the dialog_permission layout to a confirm text view, a description, a later text view and
 * the LinearLayout root. bind looks up three children, and the private constructor fills two more
 * fields from values it already has. llConfirm is assigned from btnConfirm and clDialog from
 * rootView, so each pair refers to a single view. The inflate overloads inflate the layout and end
 * in bind; getRoot returns the root LinearLayout.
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

public final class DialogPermissionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView btnConfirm;

    @NonNull
    public final AppCompatTextView tvDesc;

    @NonNull
    public final AppCompatTextView tvLater;

    /** Same view as btnConfirm. */
    @NonNull
    public final AppCompatTextView llConfirm;

    /** Same view as rootView. */
    @NonNull
    public final LinearLayout clDialog;

    /**
     * Takes four arguments but sets six fields; the two extra fields are copied from its own
     * arguments rather than looked up.
     */
    private DialogPermissionBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView btnConfirm, @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvLater) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.tvDesc = tvDesc;
        this.tvLater = tvLater;
        // Both aliases are assigned the same references as btnConfirm and rootView, so a listener
        // or property set through either name applies to the same view, and no extra ids are
        // needed in the layout.
        this.llConfirm = btnConfirm;
        this.clDialog = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates unattached; when attachToParent is true the parent is dereferenced below, so it
        // must not be null.
        View root = inflater.inflate(R.layout.dialog_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPermissionBinding bind(@NonNull View rootView) {
        int id;
        // id records the lookup in progress; a break leaves it naming the missing view. Only three
        // lookups run, because the alias fields need none.
        missingId:
        {
            id = R.id.btn_confirm;
            AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_later;
            AppCompatTextView tvLater = ViewBindings.findChildViewById(rootView, id);
            if (tvLater == null) {
                break missingId;
            }

            // The root is cast to LinearLayout and passed once; the constructor reuses it for
            // clDialog.
            return new DialogPermissionBinding((LinearLayout) rootView, btnConfirm, tvDesc, tvLater);
        }
        // The leftover id becomes a readable resource name in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
