/*
 * Holds the views of one of three layouts under generic field names, identified by layoutType. The
 * seven-argument constructor takes layoutType from the caller. The six-argument one fixes it at 2
 * and maps its scan views onto the same fields. getRoot casts container by layoutType, and four
 * getters return fields under other names.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * MultiRootBinding
 * 根布局可为 ConstraintLayout、FrameLayout 或 LinearLayoutCompat，
 * 由 layoutType 区分
 */
public final class MultiRootBinding implements ViewBinding {

    @NonNull
    public final ViewGroup container;
    @NonNull
    public final View tag;
    /**
     * Typed Object, so callers must cast it; the six-argument constructor stores a
     * LinearLayoutCompat here.
     */
    @NonNull
    public final Object view;
    @NonNull
    public final View header;
    @NonNull
    public final View footer;
    @NonNull
    public final View panel;
    public final int layoutType;

    public MultiRootBinding(@NonNull ViewGroup container,
                            @NonNull View tag,
                            @NonNull Object view,
                            @NonNull ViewGroup panel,
                            @NonNull View header,
                            @NonNull ViewGroup footer,
                            int layoutType) {
        this.layoutType = layoutType;
        this.container = container;
        this.tag = tag;
        this.view = view;
        this.panel = panel;
        this.header = header;
        this.footer = footer;
    }

    /**
     * rect becomes tag, content becomes view, scanDesc becomes header, title becomes panel and
     * homeScanDesc becomes footer.
     */
    public MultiRootBinding(@NonNull LinearLayoutCompat root,
                            @NonNull AppCompatImageView rect,
                            @NonNull LinearLayoutCompat content,
                            @NonNull AppCompatTextView scanDesc,
                            @NonNull AppCompatTextView title,
                            @NonNull AppCompatTextView homeScanDesc) {
        this.layoutType = 2;
        this.container = root;
        this.tag = rect;
        this.view = content;
        this.header = scanDesc;
        this.panel = title;
        this.footer = homeScanDesc;
    }

    @NonNull
    @Override
    public View getRoot() {
        // 0 casts to ConstraintLayout and 1 to FrameLayout. Any other value, including the 2 from
        // the second constructor, casts to LinearLayoutCompat.
        switch (layoutType) {
            case 0: {
                return (ConstraintLayout) container;
            }
            case 1: {
                return (FrameLayout) container;
            }
            default: {
                return (LinearLayoutCompat) container;
            }
        }
    }

    // Names the player page (layoutType 1, item_player) reads its views by.
    @NonNull
    public View getFrameLayout() {
        // Returns tag with no cast. The three getters below likewise return panel, header and
        // footer.
        return tag;
    }

    @NonNull
    public View getEmptyView() {
        return panel;
    }

    @NonNull
    public View getRecyclerView() {
        return header;
    }

    @NonNull
    public View getSwipeRefresh() {
        return footer;
    }
}
