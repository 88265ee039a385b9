/*
 * Binds the dialog_common_single layout, a title, a description and one confirm text view, to
 * typed fields. The two inflate overloads build the view tree and pass it to bind. bind resolves
 * the three children in order and only constructs the binding when every one is found; otherwise
 * it throws with the missing id's resource name. getRoot exposes the LinearLayout that holds them.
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

public final class DialogCommonSingleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvDesc;

    @NonNull
    public final AppCompatTextView btnConfirm;

    private DialogCommonSingleBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView btnConfirm) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvDesc = tvDesc;
        this.btnConfirm = btnConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCommonSingleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCommonSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach is passed as false so this method can add the view itself after inflation; the
        // parent still provides LayoutParams, and attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.dialog_common_single, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCommonSingleBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup so that, on a break, it still names the view that
        // was not found. Lookups stop at the first failure, so a layout missing both tv_desc and
        // btn_confirm reports only tv_desc.
        missingId:
        {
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

            id = R.id.btn_confirm;
            AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            // Reached only when all three lookups returned non-null views; the root must be a
            // LinearLayout for the cast to succeed.
            return new DialogCommonSingleBinding((LinearLayout) rootView, tvTitle, tvDesc, btnConfirm);
        }
        // getResourceName gives the id's package, type and entry name for the message, not the raw
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
