/*
 * Binds the dialog_playlist layout to two text views, a SwipeRefreshLayout and a RecyclerView,
 * with a LinearLayout root. Either inflate overload inflates the layout and passes it to bind.
 * bind looks up four children in order and throws with the first missing id's name. The private
 * constructor also sets rvList to the same RecyclerView as recyclerView, so the list is reachable
 * under both names.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.video.player.easy.downloader.R;

public final class DialogPlaylistBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvPlaylist;

    @NonNull
    public final AppCompatTextView tvFolder;

    /**
     * Typed as SwipeRefreshLayout from androidx, giving callers its refresh API directly.
     */
    @NonNull
    public final SwipeRefreshLayout srvRoot;

    @NonNull
    public final RecyclerView recyclerView;

    /** Same view as recyclerView. */
    @NonNull
    public final RecyclerView rvList;

    /**
     * Receives one RecyclerView and stores it in two fields, so the layout needs no second list
     * id.
     */
    private DialogPlaylistBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvPlaylist, @NonNull AppCompatTextView tvFolder, @NonNull SwipeRefreshLayout srvRoot, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.tvPlaylist = tvPlaylist;
        this.tvFolder = tvFolder;
        this.srvRoot = srvRoot;
        this.recyclerView = recyclerView;
        this.rvList = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, if given, only supplies LayoutParams here; the next step attaches it, which
        // requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_playlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPlaylistBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is exited at the first null lookup with id naming that view; the four
        // lookups run in the order title, folder, refresh layout, list.
        missingId:
        {
            id = R.id.tv_playlist;
            AppCompatTextView tvPlaylist = ViewBindings.findChildViewById(rootView, id);
            if (tvPlaylist == null) {
                break missingId;
            }

            id = R.id.tv_folder;
            AppCompatTextView tvFolder = ViewBindings.findChildViewById(rootView, id);
            if (tvFolder == null) {
                break missingId;
            }

            id = R.id.srv_root;
            SwipeRefreshLayout srvRoot = ViewBindings.findChildViewById(rootView, id);
            if (srvRoot == null) {
                break missingId;
            }

            // Looked up by R.id.recycler_view; rvList has no lookup of its own, so a missing list
            // is always reported under this id.
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed; the cast requires a LinearLayout root.
            return new DialogPlaylistBinding((LinearLayout) rootView, tvPlaylist, tvFolder, srvRoot, recyclerView);
        }
        // Turns the failing id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
