/*
 * Holds the views of either of two layouts in one binding type, with layoutType recording which
 * constructor built it. The RelativeLayout constructor sets 0 and fills childView. The
 * ConstraintLayout constructor sets 1 and maps its own views onto the same shared fields. getRoot
 * casts container according to layoutType.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 支持两种切换布局:
 *
 * LayoutA: RelativeLayout 版本
 * LayoutB: ConstraintLayout 版本
 */
public final class DualRootBinding implements ViewBinding {

    /**
     * Set once by the constructor that ran, and never changed afterwards.
     */
    public final int layoutType;
    @NonNull
    public final AppCompatImageView image;
    // 仅 RelativeLayout 版本会设置
    public View childView;
    @NonNull
    public final AppCompatTextView subtitle;
    @NonNull
    public final View headerView;
    @NonNull
    public final View footer;
    @NonNull
    public final AppCompatTextView label;
    public final ViewGroup container;

    public DualRootBinding(@NonNull RelativeLayout root,
                           @NonNull View childView,
                           @NonNull AppCompatImageView image,
                           @NonNull LinearLayoutCompat headerView,
                           @NonNull RelativeLayout footer,
                           @NonNull AppCompatTextView label,
                           @NonNull AppCompatTextView subtitle) {
        layoutType = 0;
        container = root;
        this.childView = childView;
        this.image = image;
        this.headerView = headerView;
        this.footer = footer;
        this.label = label;
        this.subtitle = subtitle;
    }

    /**
     * Fields here differ from the parameter names: detailDesc becomes subtitle, detailIcon becomes
     * headerView, and footer holds an image view. Callers must check layoutType before relying on
     * a field's concrete type.
     */
    public DualRootBinding(@NonNull ConstraintLayout container,
                           @NonNull AppCompatImageView image,
                           @NonNull AppCompatImageView footer,
                           @NonNull AppCompatTextView label,
                           @NonNull AppCompatTextView detailDesc,
                           @NonNull AppCompatTextView detailIcon) {
        layoutType = 1;
        this.container = container;
        this.image = image;
        this.footer = footer;
        this.label = label;
        this.subtitle = detailDesc;
        this.headerView = detailIcon;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Any value other than 0 takes the ConstraintLayout branch. Both branches return the same
        // container object, only cast.
        switch (layoutType) {
            case 0: {
                return (RelativeLayout) container;
            }
            default: {
                return (ConstraintLayout) container;
            }
        }
    }

}
