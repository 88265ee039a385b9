/*
 * Binds the language_item layout, a LinearLayout root with a text view, an image view named
 * indicator and a plain View named vLine. inflate inflates the layout and delegates to bind. bind
 * resolves the three children by id and builds the binding only when all are present; otherwise it
 * throws a NullPointerException naming the first id that was not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.video.player.easy.downloader.R;

public final class LanguageItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView text;

    @NonNull
    public final AppCompatImageView indicator;

    @NonNull
    public final View vLine;

    private LanguageItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView text, @NonNull AppCompatImageView indicator, @NonNull View vLine) {
        this.rootView = rootView;
        this.text = text;
        this.indicator = indicator;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated unattached in every case. addView below does the attaching and
        // needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.language_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LanguageItemBinding bind(@NonNull View rootView) {
        // The order is text, indicator, v_line. The id variable tracks the current lookup so the
        // error can name it; for example, it reports R.id.indicator if only the image is missing.
        int id;
        missingId:
        {
            id = R.id.text;
            AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.indicator;
            AppCompatImageView indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            // The root cast to LinearLayout throws ClassCastException for any other root type.
            return new LanguageItemBinding((LinearLayout) rootView, text, indicator, vLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
