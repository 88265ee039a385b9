/*
 * Binds the views of the in_video_empty layout. inflate turns the layout into a view tree and
 * passes its root to bind, which looks up the image and the text child by id and keeps them with
 * the root in final fields. bind also works on a tree inflated elsewhere, provided its root is a
 * LinearLayoutCompat that holds both ids.
 */
package com.video.player.easy.downloader.app.binding;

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

public final class InVideoEmptyBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageView ivEmpty;

    @NonNull
    public final AppCompatTextView tvEmpty;

    private InVideoEmptyBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageView ivEmpty, @NonNull AppCompatTextView tvEmpty) {
        this.rootView = rootView;
        this.ivEmpty = ivEmpty;
        this.tvEmpty = tvEmpty;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static InVideoEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InVideoEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed with false, so the inflater uses it only for layout params.
        // Attaching happens on the next lines, so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.in_video_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InVideoEmptyBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before it searches. When a lookup comes back null, the break leaves
        // id naming that view, and the code after the block turns it into the exception message.
        // Reaching the constructor returns before that code runs.
        missingId:
        {
            id = R.id.iv_empty;
            AppCompatImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
            if (ivEmpty == null) {
                break missingId;
            }

            id = R.id.tv_empty;
            AppCompatTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            // The cast needs the root to be a LinearLayoutCompat; any other root type throws
            // ClassCastException here instead of the missing-id error.
            return new InVideoEmptyBinding((LinearLayoutCompat) rootView, ivEmpty, tvEmpty);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
