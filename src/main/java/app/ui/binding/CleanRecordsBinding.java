/*
 * Binds the clean_records layout, a LinearLayout root holding six LinearLayout and
 * AppCompatImageView pairs plus two AppCompatTextViews. inflate creates the tree and passes it to
 * bind. bind resolves all fourteen children in a fixed order and builds an instance only if none
 * is missing. Otherwise it throws a NullPointerException carrying the resource name of the first
 * id that failed. Each pair is looked up container first, then image, so a layout missing both
 * parts of a pair reports the LinearLayout id.
 */
package app.ui.binding;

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

public final class CleanRecordsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Paired with cookiesCb below. The other five LinearLayout fields follow the same pattern,
     * each next to the AppCompatImageView with the matching id prefix.
     */
    @NonNull
    public final LinearLayout cookiesLl;

    @NonNull
    public final AppCompatImageView cookiesCb;

    @NonNull
    public final LinearLayout formLl;

    @NonNull
    public final AppCompatImageView formCb;

    @NonNull
    public final LinearLayout researchLl;

    @NonNull
    public final AppCompatImageView researchCb;

    @NonNull
    public final LinearLayout newPageLl;

    @NonNull
    public final AppCompatImageView newPageCb;

    @NonNull
    public final LinearLayout historyLl;

    @NonNull
    public final AppCompatImageView historyCb;

    @NonNull
    public final LinearLayout cacheLl;

    @NonNull
    public final AppCompatImageView cacheCb;

    /**
     * cancelBt and comfirmlBt are both AppCompatTextView, bound from ids spelled exactly as the
     * field names.
     */
    @NonNull
    public final AppCompatTextView cancelBt;

    @NonNull
    public final AppCompatTextView comfirmlBt;

    /**
     * Fifteen parameters, most sharing one of two types. Any two LinearLayout or
     * AppCompatImageView arguments swapped at the call in bind would compile yet bind the wrong
     * views, so the order here and in that call must stay in step.
     */
    private CleanRecordsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cookiesLl, @NonNull AppCompatImageView cookiesCb, @NonNull LinearLayout formLl, @NonNull AppCompatImageView formCb, @NonNull LinearLayout researchLl, @NonNull AppCompatImageView researchCb, @NonNull LinearLayout newPageLl, @NonNull AppCompatImageView newPageCb, @NonNull LinearLayout historyLl, @NonNull AppCompatImageView historyCb, @NonNull LinearLayout cacheLl, @NonNull AppCompatImageView cacheCb, @NonNull AppCompatTextView cancelBt, @NonNull AppCompatTextView comfirmlBt) {
        this.rootView = rootView;
        this.cookiesLl = cookiesLl;
        this.cookiesCb = cookiesCb;
        this.formLl = formLl;
        this.formCb = formCb;
        this.researchLl = researchLl;
        this.researchCb = researchCb;
        this.newPageLl = newPageLl;
        this.newPageCb = newPageCb;
        this.historyLl = historyLl;
        this.historyCb = historyCb;
        this.cacheLl = cacheLl;
        this.cacheCb = cacheCb;
        this.cancelBt = cancelBt;
        this.comfirmlBt = comfirmlBt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CleanRecordsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CleanRecordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches the root. Only the addView call below does, when
        // attachToParent is true, and parent must be non-null in that case.
        View root = inflater.inflate(R.layout.clean_records, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CleanRecordsBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Resource names are case-sensitive, and these ids keep a capital L, as in cookies_Ll.
            // A layout id spelled cookies_ll would not match and would end in the missing-view
            // exception.
            id = R.id.cookies_Ll;
            LinearLayout cookiesLl = ViewBindings.findChildViewById(rootView, id);
            if (cookiesLl == null) {
                break missingId;
            }

            // The image is checked after its container. If cookies_Ll is present but cookies_cb is
            // not, id still holds R.id.cookies_cb when the break happens.
            id = R.id.cookies_cb;
            AppCompatImageView cookiesCb = ViewBindings.findChildViewById(rootView, id);
            if (cookiesCb == null) {
                break missingId;
            }

            id = R.id.form_Ll;
            LinearLayout formLl = ViewBindings.findChildViewById(rootView, id);
            if (formLl == null) {
                break missingId;
            }

            id = R.id.form_cb;
            AppCompatImageView formCb = ViewBindings.findChildViewById(rootView, id);
            if (formCb == null) {
                break missingId;
            }

            id = R.id.research_Ll;
            LinearLayout researchLl = ViewBindings.findChildViewById(rootView, id);
            if (researchLl == null) {
                break missingId;
            }

            id = R.id.research_cb;
            AppCompatImageView researchCb = ViewBindings.findChildViewById(rootView, id);
            if (researchCb == null) {
                break missingId;
            }

            // Lookups continue pair by pair: research, then new_page, history and cache, each
            // container before its image.
            id = R.id.new_page_Ll;
            LinearLayout newPageLl = ViewBindings.findChildViewById(rootView, id);
            if (newPageLl == null) {
                break missingId;
            }

            id = R.id.new_page_cb;
            AppCompatImageView newPageCb = ViewBindings.findChildViewById(rootView, id);
            if (newPageCb == null) {
                break missingId;
            }

            id = R.id.history_Ll;
            LinearLayout historyLl = ViewBindings.findChildViewById(rootView, id);
            if (historyLl == null) {
                break missingId;
            }

            id = R.id.history_cb;
            AppCompatImageView historyCb = ViewBindings.findChildViewById(rootView, id);
            if (historyCb == null) {
                break missingId;
            }

            id = R.id.cache_Ll;
            LinearLayout cacheLl = ViewBindings.findChildViewById(rootView, id);
            if (cacheLl == null) {
                break missingId;
            }

            id = R.id.cache_cb;
            AppCompatImageView cacheCb = ViewBindings.findChildViewById(rootView, id);
            if (cacheCb == null) {
                break missingId;
            }

            // The two text views are resolved last, so any failure among the twelve paired views
            // is reported before either of them is checked.
            id = R.id.cancelBt;
            AppCompatTextView cancelBt = ViewBindings.findChildViewById(rootView, id);
            if (cancelBt == null) {
                break missingId;
            }

            id = R.id.comfirmlBt;
            AppCompatTextView comfirmlBt = ViewBindings.findChildViewById(rootView, id);
            if (comfirmlBt == null) {
                break missingId;
            }

            // Only reached once all fourteen lookups returned non-null. The root cast throws
            // ClassCastException if bind was given anything other than a LinearLayout.
            return new CleanRecordsBinding((LinearLayout) rootView, cookiesLl, cookiesCb, formLl, formCb, researchLl, researchCb, newPageLl, newPageCb, historyLl, historyCb, cacheLl, cacheCb, cancelBt, comfirmlBt);
        }
        // id holds the value set just before the failing lookup, and getResourceName turns it into
        // a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
