/*
 * Binds the layout_guide_download layout to typed fields under a FrameLayout root. inflate builds
 * the tree and passes its root to bind. bind looks up the download row, the SpreadView, the count
 * label and the detecting row in that order and gives them to the private constructor. The first
 * id not found raises a NullPointerException that names it, so no field is ever null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.video.player.easy.downloader.R;
import com.video.player.easy.downloader.ui.main.widget.SpreadView;

public final class RenameFileSuspendLambda implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout llDownload;

    @NonNull
    public final SpreadView spreadView;

    @NonNull
    public final AppCompatTextView tvDownloadCount;

    @NonNull
    public final LinearLayout llDetecting;

    private RenameFileSuspendLambda(@NonNull FrameLayout rootView, @NonNull LinearLayout llDownload, @NonNull SpreadView spreadView, @NonNull AppCompatTextView tvDownloadCount, @NonNull LinearLayout llDetecting) {
        this.rootView = rootView;
        this.llDownload = llDownload;
        this.spreadView = spreadView;
        this.tvDownloadCount = tvDownloadCount;
        this.llDetecting = llDetecting;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RenameFileSuspendLambda inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RenameFileSuspendLambda inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, if any, only sets the root's layout params; the root is added to parent
        // below only when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_guide_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RenameFileSuspendLambda bind(@NonNull View rootView) {
        // Each lookup sets id first, so after a break it holds the id that was missing.
        int id;
        missingId:
        {
            id = R.id.ll_download;
            LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
            if (llDownload == null) {
                break missingId;
            }

            id = R.id.spread_view;
            SpreadView spreadView = ViewBindings.findChildViewById(rootView, id);
            if (spreadView == null) {
                break missingId;
            }

            id = R.id.tv_download_count;
            AppCompatTextView tvDownloadCount = ViewBindings.findChildViewById(rootView, id);
            if (tvDownloadCount == null) {
                break missingId;
            }

            id = R.id.ll_detecting;
            LinearLayout llDetecting = ViewBindings.findChildViewById(rootView, id);
            if (llDetecting == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, matching getRoot's type; another root type throws
            // ClassCastException.
            return new RenameFileSuspendLambda((FrameLayout) rootView, llDownload, spreadView, tvDownloadCount, llDetecting);
        }
        // Reached only by a break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
