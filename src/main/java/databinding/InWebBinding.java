/*
 * Binds the in_web layout, whose LinearLayout root contains six required children including a
 * WebView and a ViewStub. inflate creates the tree, and bind looks each child up by id. bind
 * returns a binding only if all are found and otherwise throws NullPointerException naming the
 * first missing id. Two alias fields give second names to the title text view and the progress
 * bar.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.video.player.easy.downloader.R;

public final class InWebBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivTitleBack;

    @NonNull
    public final AppCompatTextView tvTitle;

    /** Same view as tvTitle. */
    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final ProgressBar pbWeb;

    /** Same view as pbWeb. */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final FrameLayout clWeb;

    /**
     * Holds the WebView found at bind time; this binding does not configure it or load anything
     * into it.
     */
    @NonNull
    public final WebView webview;

    /**
     * A ViewStub removes itself from its parent when inflated, so this field keeps pointing at the
     * detached stub; a later bind on the same tree finds vs_no_network only if the inflated view
     * carries that id.
     */
    @NonNull
    public final ViewStub vsNoNetwork;

    /**
     * Each of tvTitle and pbWeb is stored twice, under its own name and under its alias.
     */
    private InWebBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivTitleBack, @NonNull AppCompatTextView tvTitle, @NonNull ProgressBar pbWeb, @NonNull FrameLayout clWeb, @NonNull WebView webview, @NonNull ViewStub vsNoNetwork) {
        this.rootView = rootView;
        this.ivTitleBack = ivTitleBack;
        this.tvTitle = tvTitle;
        this.title = tvTitle;
        this.pbWeb = pbWeb;
        this.progressBar = pbWeb;
        this.clWeb = clWeb;
        this.webview = webview;
        this.vsNoNetwork = vsNoNetwork;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates unattached so the result is the in_web root itself, which bind casts to
        // LinearLayout.
        View root = inflater.inflate(R.layout.in_web, parent, false);
        // With attachToParent true, a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InWebBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.iv_title_back;
            AppCompatImageView ivTitleBack = ViewBindings.findChildViewById(rootView, id);
            if (ivTitleBack == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.pb_web;
            ProgressBar pbWeb = ViewBindings.findChildViewById(rootView, id);
            if (pbWeb == null) {
                break missingId;
            }

            id = R.id.cl_web;
            FrameLayout clWeb = ViewBindings.findChildViewById(rootView, id);
            if (clWeb == null) {
                break missingId;
            }

            id = R.id.webview;
            WebView webview = ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }

            id = R.id.vs_no_network;
            // Found like any other view, so the stub must still be in the tree when bind runs.
            ViewStub vsNoNetwork = ViewBindings.findChildViewById(rootView, id);
            if (vsNoNetwork == null) {
                break missingId;
            }

            return new InWebBinding((LinearLayout) rootView, ivTitleBack, tvTitle, pbWeb, clWeb, webview, vsNoNetwork);
        }
        // Builds the message from the resource name of the id left by the failed step, e.g. a
        // missing WebView reports the name of R.id.webview.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
