/*
 * Binds dialog_open_social_app. inflate creates the tree, resolves btn_confirm, btn_help, iv_icon
 * and tv_title in that order, and returns a binding only when all four are non-null. Otherwise it
 * throws a NullPointerException naming the first missing id. The root must be a
 * LinearLayoutCompat, and getRoot returns it.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.video.player.easy.downloader.R;

@SuppressWarnings({"unused"})
public final class OpenSocialAppDialogBinding implements ViewBinding {
    public final LinearLayoutCompat root;

    public final AppCompatTextView btnConfirm;

    public final AppCompatTextView btnHelp;

    public final ShapeableImageView ivIcon;

    public final AppCompatTextView tvTitle;

    public OpenSocialAppDialogBinding(LinearLayoutCompat root, AppCompatTextView btnConfirm, AppCompatTextView btnHelp, ShapeableImageView ivIcon, AppCompatTextView tvTitle) {
        this.root = root;
        this.btnConfirm = btnConfirm;
        this.btnHelp = btnHelp;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static OpenSocialAppDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // parent only supplies layout params: this method never adds the view, so the caller
        // attaches getRoot(). A null parent is accepted.
        View rootView = inflater.inflate(R.layout.dialog_open_social_app, parent, false);
        int id;
        missingId:
        {
            id = R.id.btn_confirm;
            AppCompatTextView btnConfirm = (AppCompatTextView) aa.g_2.E(id, rootView);
            if (btnConfirm == null) break missingId;

            id = R.id.btn_help;
            AppCompatTextView btnHelp = (AppCompatTextView) aa.g_2.E(id, rootView);
            if (btnHelp == null) break missingId;

            // This cast sits between the lookups but has no null check. A root of another class
            // throws ClassCastException, not the missing-view error.
            LinearLayoutCompat root = (LinearLayoutCompat) rootView;

            id = R.id.iv_icon;
            ShapeableImageView ivIcon = (ShapeableImageView) aa.g_2.E(id, rootView);
            if (ivIcon == null) break missingId;

            id = R.id.tv_title;
            AppCompatTextView tvTitle = (AppCompatTextView) aa.g_2.E(id, rootView);
            if (tvTitle == null) break missingId;

            return new OpenSocialAppDialogBinding(root, btnConfirm, btnHelp, ivIcon, tvTitle);
        }
        // id still holds the value that failed, so the message names that view. For example, when
        // the icon is absent, the resource name ends in id/iv_icon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
