/*
 * Binds the dialog_quit_app layout, rooted in a LinearLayoutCompat. It holds a quit message,
 * cancel and comfirm text buttons, two LinearLayoutCompat rows each with an image (clear_cb,
 * not_remind_cb), and a top View. inflate creates the tree, and bind resolves the eight children
 * in a fixed order before calling the constructor. The constructor is public, so a binding can
 * also be assembled from views obtained elsewhere without the id checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.video.player.easy.downloader.R;

public final class QuitAppDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatTextView cancel;

    /**
     * clear_cb and clear_Ll are separate lookups, so bind doesn't check that this image sits
     * inside that row, only that both exist below the root.
     */
    @NonNull
    public final AppCompatImageView clearCb;

    @NonNull
    public final LinearLayoutCompat clearLl;

    @NonNull
    public final AppCompatTextView comfirm;

    @NonNull
    public final LinearLayoutCompat noRemindLl;

    @NonNull
    public final AppCompatImageView notRemindCb;

    @NonNull
    public final AppCompatTextView tvQuit;

    /**
     * Typed as plain View, so bind accepts any view class under v_top.
     */
    @NonNull
    public final View vTop;

    public QuitAppDialogBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView cancel, @NonNull AppCompatImageView clearCb, @NonNull LinearLayoutCompat clearLl, @NonNull AppCompatTextView comfirm, @NonNull LinearLayoutCompat noRemindLl, @NonNull AppCompatImageView notRemindCb, @NonNull AppCompatTextView tvQuit, @NonNull View vTop) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.clearCb = clearCb;
        this.clearLl = clearLl;
        this.comfirm = comfirm;
        this.noRemindLl = noRemindLl;
        this.notRemindCb = notRemindCb;
        this.tvQuit = tvQuit;
        this.vTop = vTop;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static QuitAppDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuitAppDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_quit_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuitAppDialogBinding bind(@NonNull View rootView) {
        int id;
        // A lookup failure jumps past the return. For example, if cancel through comfirm are found
        // but no_remind_Ll is absent, id holds the no_remind_Ll id when the exception is built,
        // and the last three views are never searched.
        missingId:
        {
            id = R.id.cancel;
            AppCompatTextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.clear_cb;
            AppCompatImageView clearCb = ViewBindings.findChildViewById(rootView, id);
            if (clearCb == null) {
                break missingId;
            }

            id = R.id.clear_Ll;
            LinearLayoutCompat clearLl = ViewBindings.findChildViewById(rootView, id);
            if (clearLl == null) {
                break missingId;
            }

            id = R.id.comfirm;
            AppCompatTextView comfirm = ViewBindings.findChildViewById(rootView, id);
            if (comfirm == null) {
                break missingId;
            }

            id = R.id.no_remind_Ll;
            LinearLayoutCompat noRemindLl = ViewBindings.findChildViewById(rootView, id);
            if (noRemindLl == null) {
                break missingId;
            }

            id = R.id.not_remind_cb;
            AppCompatImageView notRemindCb = ViewBindings.findChildViewById(rootView, id);
            if (notRemindCb == null) {
                break missingId;
            }

            id = R.id.tv_quit;
            AppCompatTextView tvQuit = ViewBindings.findChildViewById(rootView, id);
            if (tvQuit == null) {
                break missingId;
            }

            id = R.id.v_top;
            View vTop = ViewBindings.findChildViewById(rootView, id);
            if (vTop == null) {
                break missingId;
            }

            return new QuitAppDialogBinding((LinearLayoutCompat) rootView, cancel, clearCb, clearLl, comfirm, noRemindLl, notRemindCb, tvQuit, vTop);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
