/*
 * Binds the dialog_file_property layout, which shows a file's name, path, time, size, duration and
 * resolution. Besides the value text views it holds three LinearLayout row containers for path,
 * duration and resolution. The inflate overloads feed the inflated tree to bind, which resolves
 * all nine children in order and throws with the first missing id's name. References are set once
 * in the private constructor; getRoot returns the LinearLayout root.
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

public final class DialogFilePropertyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvName;

    /**
     * The path row container is kept alongside tvPath, so the row and the text inside it can be
     * reached separately.
     */
    @NonNull
    public final LinearLayout trPath;

    @NonNull
    public final AppCompatTextView tvPath;

    @NonNull
    public final AppCompatTextView tvTime;

    @NonNull
    public final AppCompatTextView tvSize;

    /**
     * Bound from R.id.tr_during; the field and id use "During" while the matching text view uses
     * "Duration".
     */
    @NonNull
    public final LinearLayout trDuring;

    @NonNull
    public final AppCompatTextView tvDuration;

    @NonNull
    public final LinearLayout trResolution;

    @NonNull
    public final AppCompatTextView tvResolution;

    private DialogFilePropertyBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvName, @NonNull LinearLayout trPath, @NonNull AppCompatTextView tvPath, @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvSize, @NonNull LinearLayout trDuring, @NonNull AppCompatTextView tvDuration, @NonNull LinearLayout trResolution, @NonNull AppCompatTextView tvResolution) {
        this.rootView = rootView;
        this.tvName = tvName;
        this.trPath = trPath;
        this.tvPath = tvPath;
        this.tvTime = tvTime;
        this.tvSize = tvSize;
        this.trDuring = trDuring;
        this.tvDuration = tvDuration;
        this.trResolution = trResolution;
        this.tvResolution = tvResolution;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFilePropertyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFilePropertyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach is always false during inflation so that adding to the parent happens only in the
        // branch below; attachToParent true with a null parent throws there.
        View root = inflater.inflate(R.layout.dialog_file_property, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFilePropertyBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id first, so a break leaves id on the view that was not found,
        // and the code after the block builds the message from it. The nine lookups run in a fixed
        // order and stop at the first miss.
        missingId:
        {
            id = R.id.tv_name;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tr_path;
            LinearLayout trPath = ViewBindings.findChildViewById(rootView, id);
            if (trPath == null) {
                break missingId;
            }

            id = R.id.tv_path;
            AppCompatTextView tvPath = ViewBindings.findChildViewById(rootView, id);
            if (tvPath == null) {
                break missingId;
            }

            id = R.id.tv_time;
            AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_size;
            AppCompatTextView tvSize = ViewBindings.findChildViewById(rootView, id);
            if (tvSize == null) {
                break missingId;
            }

            // Row containers and their text views are checked separately; a layout with
            // tv_duration but no tr_during still fails here, at tr_during.
            id = R.id.tr_during;
            LinearLayout trDuring = ViewBindings.findChildViewById(rootView, id);
            if (trDuring == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tr_resolution;
            LinearLayout trResolution = ViewBindings.findChildViewById(rootView, id);
            if (trResolution == null) {
                break missingId;
            }

            id = R.id.tv_resolution;
            AppCompatTextView tvResolution = ViewBindings.findChildViewById(rootView, id);
            if (tvResolution == null) {
                break missingId;
            }

            // Constructor arguments follow the lookup order; all nine are non-null here, and the
            // cast needs the root to be a LinearLayout.
            return new DialogFilePropertyBinding((LinearLayout) rootView, tvName, trPath, tvPath, tvTime, tvSize, trDuring, tvDuration, trResolution, tvResolution);
        }
        // getResourceName produces the readable resource name of the id that caused the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
