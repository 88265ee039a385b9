/*
 * Holds two PhotoView instances and reports the first as the root; the second is only stored and
 * is not reachable through getRoot.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;

public final class PhotoPairBinding implements ViewBinding {
    @NonNull
    public final PhotoView firstPhoto;
    @NonNull
    public final PhotoView secondPhoto;

    public PhotoPairBinding(@NonNull PhotoView firstPhoto, @NonNull PhotoView secondPhoto) {
        this.firstPhoto = firstPhoto;
        this.secondPhoto = secondPhoto;
    }

    @NonNull
    @Override
    public View getRoot() {
        return firstPhoto;
    }

}
