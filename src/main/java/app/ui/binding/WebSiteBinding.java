/*
 * Binds the simple_item_menu layout to three typed views: an icon image, a title text and an
 * indicator image under a LinearLayout root. Creation goes inflate, then bind, then the private
 * constructor, so every field is set only after its lookup succeeded. bind can also be given a
 * root inflated elsewhere.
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

public final class WebSiteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatImageView indicator;

    private WebSiteBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView icon, @NonNull AppCompatTextView title, @NonNull AppCompatImageView indicator) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.indicator = indicator;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebSiteBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so nothing is attached and the root's layout_ attributes get no container to
        // apply to.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebSiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach false even when attaching, so root is always the LinearLayout this
        // binding wraps.
        View root = inflater.inflate(R.layout.simple_item_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebSiteBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Ids are tried icon, title, indicator; the first absent one ends the search and is
            // the one named in the exception.
            id = R.id.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.indicator;
            AppCompatImageView indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            // A root that is not a LinearLayout passes the lookups but throws ClassCastException
            // at this cast.
            return new WebSiteBinding((LinearLayout) rootView, icon, title, indicator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
