/*
 * RequestManager subclass that makes the builders it hands out GlideRequestBuilder instances and
 * keeps its request options as GlideRequestOptions. as constructs the builder directly. k, j and
 * the load overloads call super and cast the result to GlideRequestBuilder, which throws
 * ClassCastException if super returns another type. q is the point where options enter, and it
 * converts them to the app's type before passing them up.
 */
package app.tasks;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

public final class GlideRequestManager extends RequestManager {
    public GlideRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public final RequestBuilder as(Class resourceClass) {
        // The builder receives this manager and its glide and context, so it is bound to this
        // manager.
        return new GlideRequestBuilder(this.glide, this, resourceClass, this.context);
    }

    @Override
    public final RequestBuilder k() {
        return (GlideRequestBuilder)super.k();
    }

    @Override
    public final RequestBuilder j() {
        return (GlideRequestBuilder)super.j();
    }

    @Override
    public final RequestBuilder load(Uri uri) {
        return (GlideRequestBuilder)super.load(uri);
    }

    @Override
    public final RequestBuilder load(Integer resourceId) {
        return (GlideRequestBuilder)super.load(resourceId);
    }

    @Override
    public final RequestBuilder load(String string) {
        return (GlideRequestBuilder)super.load(string);
    }

    @Override
    public final void q(n6.g_2 options) {
        // Plain options are copied into the app's own options type first
        if (options instanceof GlideRequestOptions) {
            // Options already of the app's type are passed up unchanged, without a copy.
            super.q(options);
        } else {
            // The fresh instance's a method returns GlideRequestOptions, so the merged result can
            // go straight to super.q.
            super.q((new GlideRequestOptions()).a(options));
        }

    }
}
