/*
 * Binds the activity_private_pw_forget layout. inflate builds the tree, and bind fetches six
 * children by id in a fixed order and hands them to the private constructor. etInput is a second
 * name for edtPin, filled from the same parameter. llTitle is looked up last, so if it and an
 * earlier view are both missing, only the earlier one is named.
 */
package com.video.player.easy.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.video.player.easy.downloader.R;

public final class ActivityPrivatePwForgetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivTitleBack;

    @NonNull
    public final AppCompatTextView tvQuestion;

    @NonNull
    public final AppCompatEditText edtPin;

    /** Same view as edtPin. */
    @NonNull
    public final AppCompatEditText etInput;

    @NonNull
    public final AppCompatTextView tvHint;

    @NonNull
    public final AppCompatTextView btnConfirm;

    @NonNull
    public final LinearLayout llTitle;

    private ActivityPrivatePwForgetBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivTitleBack, @NonNull AppCompatTextView tvQuestion, @NonNull AppCompatEditText edtPin, @NonNull AppCompatTextView tvHint, @NonNull AppCompatTextView btnConfirm, @NonNull LinearLayout llTitle) {
        this.rootView = rootView;
        this.ivTitleBack = ivTitleBack;
        this.tvQuestion = tvQuestion;
        this.edtPin = edtPin;
        this.etInput = edtPin;
        this.tvHint = tvHint;
        this.btnConfirm = btnConfirm;
        this.llTitle = llTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrivatePwForgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrivatePwForgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent gives layout params during inflation but is not attached to. The explicit
        // addView below needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_private_pw_forget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrivatePwForgetBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress; on a null result the break carries it to the message
        // code after the block. Lookups that follow the missing one are skipped.
        missingId:
        {
            id = R.id.iv_title_back;
            AppCompatImageView ivTitleBack = ViewBindings.findChildViewById(rootView, id);
            if (ivTitleBack == null) {
                break missingId;
            }

            id = R.id.tv_question;
            AppCompatTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
            if (tvQuestion == null) {
                break missingId;
            }

            id = R.id.edt_pin;
            AppCompatEditText edtPin = ViewBindings.findChildViewById(rootView, id);
            if (edtPin == null) {
                break missingId;
            }

            id = R.id.tv_hint;
            AppCompatTextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.ll_title;
            LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }

            // Reached only after all six views are found. The cast fails with ClassCastException
            // if the root is not a LinearLayout.
            return new ActivityPrivatePwForgetBinding((LinearLayout) rootView, ivTitleBack, tvQuestion, edtPin, tvHint, btnConfirm, llTitle);
        }
        // The id is turned into a resource name, so the exception says which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
