/*
 * Binds the activity_about layout to typed fields: a LinearLayout root plus the tvAppVersion and
 * tvPolicyAndService text views. Both inflate methods build the view tree and pass its root to
 * bind. bind finds each child by id and calls the private constructor only after every lookup
 * succeeds, so an instance exists only when every field is non-null. A missing child ends bind
 * with a NullPointerException naming the absent id.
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

public final class ActivityAboutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvAppVersion;

    @NonNull
    public final AppCompatTextView tvPolicyAndService;

    private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvAppVersion, @NonNull AppCompatTextView tvPolicyAndService) {
        this.rootView = rootView;
        this.tvAppVersion = tvAppVersion;
        this.tvPolicyAndService = tvPolicyAndService;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach false lets it shape the root's layout params, while the
        // adding is left to the check below; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAboutBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.tv_app_version;
            AppCompatTextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvAppVersion == null) {
                break missingId;
            }

            id = R.id.tv_policy_and_service;
            AppCompatTextView tvPolicyAndService = ViewBindings.findChildViewById(rootView, id);
            if (tvPolicyAndService == null) {
                break missingId;
            }

            return new ActivityAboutBinding((LinearLayout) rootView, tvAppVersion, tvPolicyAndService);
        }
        // id still holds the failed lookup: if tv_app_version is found but tv_policy_and_service
        // is not, the message ends with a name like package:id/tv_policy_and_service.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
