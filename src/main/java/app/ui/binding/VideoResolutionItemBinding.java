/*
 * Binds item_video_resolution, a ConstraintLayout root with llBg and four text views. The
 * two-argument inflate does the work: it inflates detached, resolves ll_bg, tv_length, tv_pro,
 * tv_resolution and tv_type in that order, and throws a NullPointerException naming the first id
 * that comes back null. The three-argument inflate delegates to it and then adds the root to
 * parent when attachToParent is true.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.video.player.easy.downloader.R;

public final class VideoResolutionItemBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final LinearLayoutCompat llBg;

    public final AppCompatTextView tvLength;

    public final AppCompatTextView tvPro;

    public final AppCompatTextView tvResolution;

    public final AppCompatTextView tvType;

    public VideoResolutionItemBinding(ConstraintLayout root, LinearLayoutCompat llBg, AppCompatTextView tvLength, AppCompatTextView tvPro, AppCompatTextView tvResolution, AppCompatTextView tvType) {
        this.root = root;
        this.llBg = llBg;
        this.tvLength = tvLength;
        this.tvPro = tvPro;
        this.tvResolution = tvResolution;
        this.tvType = tvType;
    }

    @NonNull
    public static VideoResolutionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Validation runs before attaching, so a layout with a missing view throws without ever
        // touching parent. attachToParent true requires a non-null parent, or addView throws
        // NullPointerException.
        VideoResolutionItemBinding binding = inflate(inflater, parent);
        if (attachToParent) {
            parent.addView(binding.getRoot());
        }
        return binding;
    }

    @NonNull
    public static VideoResolutionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.item_video_resolution, parent, false);
        // Tracks the id being resolved so that the throw below can report it.
        int id;
        missingId:
        {
            id = R.id.ll_bg;
            LinearLayoutCompat llBg = (LinearLayoutCompat) aa.g_2.E(id, rootView);
            if (llBg == null) break missingId;

            id = R.id.tv_length;
            AppCompatTextView tvLength = (AppCompatTextView) aa.g_2.E(id, rootView);
            if (tvLength == null) break missingId;

            id = R.id.tv_pro;
            AppCompatTextView tvPro = (AppCompatTextView) aa.g_2.E(id, rootView);
            if (tvPro == null) break missingId;

            id = R.id.tv_resolution;
            AppCompatTextView tvResolution = (AppCompatTextView) aa.g_2.E(id, rootView);
            if (tvResolution == null) break missingId;

            id = R.id.tv_type;
            AppCompatTextView tvType = (AppCompatTextView) aa.g_2.E(id, rootView);
            if (tvType == null) break missingId;

            // The root cast happens last. A root that is not a ConstraintLayout throws
            // ClassCastException only after all five children have been found.
            return new VideoResolutionItemBinding((ConstraintLayout) rootView, llBg, tvLength, tvPro, tvResolution, tvType);
        }
        // Reached only through a break. For example, without tv_pro the message ends in id/tv_pro.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
