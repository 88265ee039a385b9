/*
 * Binds the activity_private_pw layout, including the custom PwdEditText for the PIN field.
 * inflate builds the view tree, and bind collects seven children by id into final fields. This
 * binding has no alias fields, so each field holds a separate lookup. A missing id stops binding
 * with a NullPointerException that names the first view not found.
 */
package com.video.player.easy.downloader.databinding;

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
import com.video.player.easy.downloader.ui.widget.PwdEditText;

public final class ActivityPrivatePwBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final AppCompatImageView ivTitleBack;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvHint;

    @NonNull
    public final PwdEditText edtPin;

    @NonNull
    public final AppCompatTextView tvError;

    @NonNull
    public final AppCompatTextView tvForget;

    private ActivityPrivatePwBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTitle, @NonNull AppCompatImageView ivTitleBack, @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvHint, @NonNull PwdEditText edtPin, @NonNull AppCompatTextView tvError, @NonNull AppCompatTextView tvForget) {
        this.rootView = rootView;
        this.llTitle = llTitle;
        this.ivTitleBack = ivTitleBack;
        this.tvTitle = tvTitle;
        this.tvHint = tvHint;
        this.edtPin = edtPin;
        this.tvError = tvError;
        this.tvForget = tvForget;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrivatePwBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrivatePwBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is handled here rather than by the inflater, so a true value with a null
        // parent throws when addView is called. A false value leaves the view detached for the
        // caller to add.
        View root = inflater.inflate(R.layout.activity_private_pw, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrivatePwBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup first stores its id, so a break leaves id at the failing view. Only the
        // constructor call returns normally out of the block.
        missingId:
        {
            id = R.id.ll_title;
            LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }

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

            id = R.id.tv_hint;
            AppCompatTextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            id = R.id.edt_pin;
            // The declared type of the local sets the cast, so the view with id edt_pin must be a
            // PwdEditText or a subclass of it. Otherwise a ClassCastException is thrown here.
            PwdEditText edtPin = ViewBindings.findChildViewById(rootView, id);
            if (edtPin == null) {
                break missingId;
            }

            id = R.id.tv_error;
            AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

            id = R.id.tv_forget;
            AppCompatTextView tvForget = ViewBindings.findChildViewById(rootView, id);
            if (tvForget == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; a layout with another root type fails here after
            // all seven lookups succeed.
            return new ActivityPrivatePwBinding((LinearLayout) rootView, llTitle, ivTitleBack, tvTitle, tvHint, edtPin, tvError, tvForget);
        }
        // The id left by the failing lookup is resolved to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
