/*
 * Wraps the ssl_error layout: a LinearLayout with a description text, an error-code text and two
 * texts named as buttons, all AppCompatTextView. inflate creates the tree and delegates to bind.
 * bind resolves the four children in order and returns a binding only when every one is present,
 * and getRoot gives back the LinearLayout so a caller can place it.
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

public final class SslErrorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvDesc;

    @NonNull
    public final AppCompatTextView tvErrcode;

    @NonNull
    public final AppCompatTextView btnContinue;

    @NonNull
    public final AppCompatTextView btnConfirm;

    private SslErrorBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvErrcode, @NonNull AppCompatTextView btnContinue, @NonNull AppCompatTextView btnConfirm) {
        this.rootView = rootView;
        this.tvDesc = tvDesc;
        this.tvErrcode = tvErrcode;
        this.btnContinue = btnContinue;
        this.btnConfirm = btnConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SslErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SslErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is applied by hand after inflating with attach false, so the returned
        // root is always the LinearLayout itself and not the parent.
        View root = inflater.inflate(R.layout.ssl_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SslErrorBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block acts as a single exit: every failed lookup breaks out to the throw
        // below, and only the full success path reaches the return inside it.
        missingId:
        {
            id = R.id.tv_desc;
            AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_errcode;
            AppCompatTextView tvErrcode = ViewBindings.findChildViewById(rootView, id);
            if (tvErrcode == null) {
                break missingId;
            }

            id = R.id.btn_continue;
            AppCompatTextView btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            // If only btn_confirm is absent, the three earlier views are found, id ends as
            // R.id.btn_confirm and the exception names that one.
            id = R.id.btn_confirm;
            AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            return new SslErrorBinding((LinearLayout) rootView, tvDesc, tvErrcode, btnContinue, btnConfirm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
