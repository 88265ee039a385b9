/*
 * View binding for the item_download_guide_pager layout: inflate loads the layout, and bind finds
 * the four required child views by id and returns an object holding them along with the
 * FrameLayout root. The constructor is private, so the static methods are the only way to build
 * one. If any child is missing, bind throws NullPointerException naming that view's resource.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.video.player.easy.downloader.R;

public final class RewardedAdapter implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout llText;

    @NonNull
    public final AppCompatTextView tvContent;

    @NonNull
    public final AppCompatTextView tvDesc;

    @NonNull
    public final AppCompatImageView ivImg;

    private RewardedAdapter(@NonNull FrameLayout rootView, @NonNull LinearLayout llText, @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvDesc, @NonNull AppCompatImageView ivImg) {
        this.rootView = rootView;
        this.llText = llText;
        this.tvContent = tvContent;
        this.tvDesc = tvDesc;
        this.ivImg = ivImg;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RewardedAdapter inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RewardedAdapter inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToParent false still gives the view layout params from parent,
        // and the view is added afterwards; with attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.item_download_guide_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RewardedAdapter bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labelled block with id still holding the missing
        // view's id, which is then turned into its resource name for the message.
        missingId:
        {
            id = R.id.ll_text;
            LinearLayout llText = ViewBindings.findChildViewById(rootView, id);
            if (llText == null) {
                break missingId;
            }

            id = R.id.tv_content;
            AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.iv_img;
            AppCompatImageView ivImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new RewardedAdapter((FrameLayout) rootView, llText, tvContent, tvDesc, ivImg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
