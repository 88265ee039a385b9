/*
 * Holds the views of a main screen that comes in two layout shapes. One constructor takes a
 * ConstraintLayout root and sets layoutMode to 1; the other takes a RelativeLayout root and sets
 * it to 0. Fields use broad types such as View and ViewGroup so that both constructors can fill
 * the same names with their own concrete classes; for example, searchBar is a SearchBar in one and
 * an AppCompatTextView in the other. Callers that need a concrete class must check layoutMode
 * before casting.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.video.player.easy.downloader.ui.main.widget.SearchBar;
import com.video.player.easy.downloader.ui.main.widget.StickeyNestedScrollLayout;
import com.video.player.easy.downloader.ui.navigation.NavigationItemView;
import com.video.player.easy.downloader.ui.navigation.NavigationTableView;

@SuppressWarnings({"unused", "UnnecessaryInterfaceModifier"})
public final class MainActivityBinding implements ViewBinding {

    // Holds a ViewStub in layout mode 1 and a TextView in mode 0. A ViewStub shows nothing until
    // it is inflated.
    public final View bottomDivider;
    public final ViewGroup frameContent;
    // Holds a FloatingActionButton in mode 1 and a ShapeableImageView in mode 0, so it is declared
    // as the common ImageView type.
    public final ImageView avatarImage;

    public final AppCompatImageView coverImage;

    public final AppCompatImageView backButton;

    public final AppCompatImageView menuButton;

    public final ViewGroup bottomBar;

    public final ViewGroup homeTab;
    public final ViewGroup downloadTab;

    public final ViewGroup navigationTable;

    public final ViewGroup leftPanel;

    public final ViewGroup centerPanel;

    public final ViewGroup rightPanel;

    // searchBar and scrollLayout hold SearchBar and StickeyNestedScrollLayout in mode 0 but plain
    // AppCompatTextViews in mode 1. Casting to the custom class in mode 1 throws
    // ClassCastException.
    public final View searchBar;
    public final View scrollLayout;

    public final TextView titleText;

    public final AppCompatTextView primaryText;

    public final AppCompatTextView secondaryText;

    public final View topDivider;
    // 0 when built from the RelativeLayout variant, 1 when built from the ConstraintLayout variant
    public final int layoutMode;
    public final ViewGroup rootView;

    // This constructor's parameter order differs from the other constructor's, so callers must
    // follow this list exactly. Many neighbouring parameters share a type, so a swap would compile
    // without warning and wire the wrong views.
    public MainActivityBinding(ConstraintLayout rootView, ConstraintLayout leftPanel, ConstraintLayout centerPanel, ConstraintLayout rightPanel, ConstraintLayout frameContent, FloatingActionButton avatarImage, AppCompatImageView backButton, AppCompatImageView menuButton, AppCompatImageView coverImage, NavigationItemView bottomBar, NavigationItemView homeTab, NavigationItemView downloadTab, NavigationItemView navigationTable, AppCompatTextView primaryText, AppCompatTextView secondaryText, AppCompatTextView searchBar, AppCompatTextView scrollLayout, AppCompatTextView titleText, View topDivider, ViewStub bottomDivider) {
        layoutMode = 1;
        this.rootView = rootView;
        this.leftPanel = leftPanel;
        this.centerPanel = centerPanel;
        this.rightPanel = rightPanel;
        this.frameContent = frameContent;
        this.avatarImage = avatarImage;
        this.backButton = backButton;
        this.menuButton = menuButton;
        this.coverImage = coverImage;
        this.bottomBar = bottomBar;
        this.homeTab = homeTab;
        this.downloadTab = downloadTab;
        this.navigationTable = navigationTable;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.searchBar = searchBar;
        this.scrollLayout = scrollLayout;
        this.titleText = titleText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    // Here topDivider and bottomDivider are TextViews and navigationTable is a
    // NavigationTableView, whereas the ConstraintLayout constructor passes NavigationItemViews for
    // the tab and table fields.
    public MainActivityBinding(RelativeLayout rootView, FrameLayout frameContent, ShapeableImageView avatarImage, ShapeableImageView coverImage, AppCompatImageView backButton, AppCompatImageView menuButton, LinearLayoutCompat bottomBar, LinearLayout homeTab, LinearLayout downloadTab, NavigationTableView navigationTable, RelativeLayout leftPanel, RelativeLayout centerPanel, RelativeLayout rightPanel, SearchBar searchBar, StickeyNestedScrollLayout scrollLayout, TextView titleText, AppCompatTextView primaryText, AppCompatTextView secondaryText, TextView topDivider, TextView bottomDivider) {
        layoutMode = 0;
        this.rootView = rootView;
        this.frameContent = frameContent;
        this.avatarImage = avatarImage;
        this.coverImage = coverImage;
        this.backButton = backButton;
        this.menuButton = menuButton;
        this.bottomBar = bottomBar;
        this.homeTab = homeTab;
        this.downloadTab = downloadTab;
        this.navigationTable = navigationTable;
        this.leftPanel = leftPanel;
        this.centerPanel = centerPanel;
        this.rightPanel = rightPanel;
        this.searchBar = searchBar;
        this.scrollLayout = scrollLayout;
        this.titleText = titleText;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // Mode 0 and the default both return rootView, which is a RelativeLayout or a
        // ConstraintLayout depending on the constructor used.
        switch (layoutMode) {
            case 0:
                return rootView;
        }
        return rootView;
    }
}
