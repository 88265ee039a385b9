/*
 * Binds the dialog_no_clipboard layout, rooted at a LinearLayoutCompat, to two guide text views
 * and a top view. Inflation goes through either inflate overload and then bind. bind resolves the
 * three children in order and throws with the first missing id's name. The constructor is public,
 * so callers may also build an instance from views they already hold.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.video.player.easy.downloader.R;

public final class DialogNoClipboardBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatTextView btnGuide1;

    @NonNull
    public final AppCompatTextView btnGuide2;

    /**
     * Typed as plain View, so only the base View API is available on it without a cast.
     */
    @NonNull
    public final View vTop;

    /**
     * Public, so it can be called without bind's lookups; the caller is then responsible for
     * passing the non-null views the annotations ask for.
     */
    public DialogNoClipboardBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView btnGuide1, @NonNull AppCompatTextView btnGuide2, @NonNull View vTop) {
        this.rootView = rootView;
        this.btnGuide1 = btnGuide1;
        this.btnGuide2 = btnGuide2;
        this.vTop = vTop;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNoClipboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNoClipboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach is kept false here so the next step decides attachment; with attachToParent true,
        // parent must be non-null.
        View root = inflater.inflate(R.layout.dialog_no_clipboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNoClipboardBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the id of the lookup in progress; the first null lookup breaks out with id
        // pointing at the missing view.
        missingId:
        {
            id = R.id.btn_guide1;
            AppCompatTextView btnGuide1 = ViewBindings.findChildViewById(rootView, id);
            if (btnGuide1 == null) {
                break missingId;
            }

            id = R.id.btn_guide2;
            AppCompatTextView btnGuide2 = ViewBindings.findChildViewById(rootView, id);
            if (btnGuide2 == null) {
                break missingId;
            }

            id = R.id.v_top;
            View vTop = ViewBindings.findChildViewById(rootView, id);
            if (vTop == null) {
                break missingId;
            }

            // All three children are present at this point; the cast needs the root to be a
            // LinearLayoutCompat.
            return new DialogNoClipboardBinding((LinearLayoutCompat) rootView, btnGuide1, btnGuide2, vTop);
        }
        // Builds the exception message from the missing id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
