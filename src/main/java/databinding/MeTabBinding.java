/*
 * Binds the Me tab's settings screen to typed fields. inflate builds the tree from me_tab, and
 * bind looks up thirteen child views by id in a fixed order, handing them with the root to the
 * private constructor. The first id not found raises a NullPointerException naming it. The root
 * itself is not looked up: it is the LinearLayout passed to bind, stored both as rootView and as
 * llRoot. Several fields are further names for one view: itemSearchEngine is searchEngineRl, and
 * switchItem and stayRow are llStaticNotify. A click listener set through one of these names
 * replaces one set through another.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.video.player.easy.downloader.R;
import com.video.player.easy.downloader.ui.main.widget.SettingItemView;

public final class MeTabBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The root view under a second name; bind casts it rather than finding it by id.
     */
    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final LinearLayout titleHolder;

    @NonNull
    public final AppCompatTextView tvPay;

    @NonNull
    public final SettingItemView llWifiOnly;

    @NonNull
    public final SettingItemView searchEngineRl;

    /** Same view as searchEngineRl. */
    @NonNull
    public final SettingItemView itemSearchEngine;

    @NonNull
    public final SettingItemView llDownloadPath;

    @NonNull
    public final RelativeLayout rlLanguage;

    @NonNull
    public final AppCompatTextView tvSelectedLanguage;

    @NonNull
    public final SettingItemView llStaticNotify;

    /** Same view as llStaticNotify. */
    @NonNull
    public final SettingItemView switchItem;

    /** Same view as llStaticNotify. */
    @NonNull
    public final SettingItemView stayRow;

    @NonNull
    public final SettingItemView llHowToUse;

    @NonNull
    public final SettingItemView llClearHistory;

    @NonNull
    public final SettingItemView llCmp;

    @NonNull
    public final SettingItemView llAbout;

    @NonNull
    public final RelativeLayout rlBanner;

    /**
     * Takes fourteen views; the alias fields are filled from these same arguments.
     */
    private MeTabBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout titleHolder, @NonNull AppCompatTextView tvPay, @NonNull SettingItemView llWifiOnly, @NonNull SettingItemView searchEngineRl, @NonNull SettingItemView llDownloadPath, @NonNull RelativeLayout rlLanguage, @NonNull AppCompatTextView tvSelectedLanguage, @NonNull SettingItemView llStaticNotify, @NonNull SettingItemView llHowToUse, @NonNull SettingItemView llClearHistory, @NonNull SettingItemView llCmp, @NonNull SettingItemView llAbout, @NonNull RelativeLayout rlBanner) {
        this.rootView = rootView;
        // llRoot and rootView are the same LinearLayout, so getRoot and llRoot return one object.
        this.llRoot = rootView;
        this.titleHolder = titleHolder;
        this.tvPay = tvPay;
        this.llWifiOnly = llWifiOnly;
        this.searchEngineRl = searchEngineRl;
        this.itemSearchEngine = searchEngineRl;
        this.llDownloadPath = llDownloadPath;
        this.rlLanguage = rlLanguage;
        this.tvSelectedLanguage = tvSelectedLanguage;
        this.llStaticNotify = llStaticNotify;
        this.switchItem = llStaticNotify;
        this.stayRow = llStaticNotify;
        this.llHowToUse = llHowToUse;
        this.llClearHistory = llClearHistory;
        this.llCmp = llCmp;
        this.llAbout = llAbout;
        this.rlBanner = rlBanner;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MeTabBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root is inflated detached and gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MeTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching gives the root params that fit parent; it is
        // added below only on request, and attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.me_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MeTabBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so the id read after a break is the one not found.
        int id;
        missingId:
        {
            id = R.id.title_holder;
            // The search covers the root's descendants, so the root itself is never found by id
            // here.
            LinearLayout titleHolder = ViewBindings.findChildViewById(rootView, id);
            if (titleHolder == null) {
                break missingId;
            }

            id = R.id.tv_pay;
            AppCompatTextView tvPay = ViewBindings.findChildViewById(rootView, id);
            if (tvPay == null) {
                break missingId;
            }

            id = R.id.ll_wifi_only;
            SettingItemView llWifiOnly = ViewBindings.findChildViewById(rootView, id);
            if (llWifiOnly == null) {
                break missingId;
            }

            id = R.id.search_engine_rl;
            SettingItemView searchEngineRl = ViewBindings.findChildViewById(rootView, id);
            if (searchEngineRl == null) {
                break missingId;
            }

            id = R.id.ll_download_path;
            SettingItemView llDownloadPath = ViewBindings.findChildViewById(rootView, id);
            if (llDownloadPath == null) {
                break missingId;
            }

            id = R.id.rl_language;
            RelativeLayout rlLanguage = ViewBindings.findChildViewById(rootView, id);
            if (rlLanguage == null) {
                break missingId;
            }

            id = R.id.tv_selected_language;
            AppCompatTextView tvSelectedLanguage = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedLanguage == null) {
                break missingId;
            }

            id = R.id.ll_static_notify;
            SettingItemView llStaticNotify = ViewBindings.findChildViewById(rootView, id);
            if (llStaticNotify == null) {
                break missingId;
            }

            id = R.id.ll_how_to_use;
            SettingItemView llHowToUse = ViewBindings.findChildViewById(rootView, id);
            if (llHowToUse == null) {
                break missingId;
            }

            id = R.id.ll_clear_history;
            SettingItemView llClearHistory = ViewBindings.findChildViewById(rootView, id);
            if (llClearHistory == null) {
                break missingId;
            }

            id = R.id.ll_cmp;
            SettingItemView llCmp = ViewBindings.findChildViewById(rootView, id);
            if (llCmp == null) {
                break missingId;
            }

            id = R.id.ll_about;
            SettingItemView llAbout = ViewBindings.findChildViewById(rootView, id);
            if (llAbout == null) {
                break missingId;
            }

            id = R.id.rl_banner;
            RelativeLayout rlBanner = ViewBindings.findChildViewById(rootView, id);
            if (rlBanner == null) {
                break missingId;
            }

            // The cast needs the bound root to be a LinearLayout; another root type throws
            // ClassCastException here.
            return new MeTabBinding((LinearLayout) rootView, titleHolder, tvPay, llWifiOnly, searchEngineRl, llDownloadPath, rlLanguage, tvSelectedLanguage, llStaticNotify, llHowToUse, llClearHistory, llCmp, llAbout, rlBanner);
        }
        // getResourceName gives the id's full resource name for the exception message; only a
        // break reaches this line.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
