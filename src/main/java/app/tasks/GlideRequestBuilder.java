/*
 * Glide request builder subclass whose overrides delegate to RequestBuilder or its base options
 * methods and cast the result back to GlideRequestBuilder. Because of these casts, chained option
 * and load calls keep returning this type to the caller. GlideRequestManager creates instances of
 * it in its as method, passing its own glide, itself and its context. A few overrides do their own
 * work instead of delegating: k sets the flag M on this instance, q expands one size into a
 * square, and the string load goes through S.
 */
package app.tasks;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import z5.p_2;

public final class GlideRequestBuilder extends RequestBuilder {
    public GlideRequestBuilder(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public final n6.a_2 A(Resources.Theme theme) {
        // Each override casts super's result, so if super ever returns an object of another type,
        // the call throws ClassCastException.
        return (GlideRequestBuilder)super.A(theme);
    }

    @Override
    public final n6.a_2 D(p_2 transformation) {
        // Calls E with true instead of super.D, and the transformation is passed straight through.
        return (GlideRequestBuilder)E(transformation, true);
    }

    @Override
    public final n6.a_2 F() {
        return (GlideRequestBuilder)super.F();
    }

    @Override
    public final n6.a_2 a(n6.a_2 options) {
        // The base options method a is routed to H_2, so merging options still returns this
        // builder type.
        return (GlideRequestBuilder)super.H_2(options);
    }

    @Override
    public final n6.a_2 c() {
        return (GlideRequestBuilder)super.c();
    }

    @Override
    public final n6.a_2 q(int size) {
        // One size is applied as a square: q(100) becomes r(100, 100).
        return (GlideRequestBuilder)this.r(size, size);
    }

    @Override
    public final Object clone() {
        // clone and d_5 both return the result of K_2 cast to this type.
        return (GlideRequestBuilder)super.K_2();
    }

    @Override
    public final n6.a_2 d_5() {
        return (GlideRequestBuilder)super.K_2();
    }

    @Override
    public final n6.a_2 e(Class resourceClass) {
        return (GlideRequestBuilder)super.e(resourceClass);
    }

    @Override
    public final n6.a_2 f(b6.o_2 strategy) {
        return (GlideRequestBuilder)super.f(strategy);
    }

    @Override
    public final n6.a_2 g(i6.n_2 strategy) {
        return (GlideRequestBuilder)super.g(strategy);
    }

    @Override
    public final n6.a_2 h(ColorDrawable drawable) {
        return (GlideRequestBuilder)super.h(drawable);
    }

    @Override
    public final n6.a_2 k() {
        // Sets M directly and returns this same instance without calling super.k.
        this.M = true;
        return this;
    }

    @Override
    public final n6.a_2 l() {
        return (GlideRequestBuilder)super.l();
    }

    @Override
    public final n6.a_2 m() {
        return (GlideRequestBuilder)super.m();
    }

    @Override
    public final n6.a_2 n() {
        return (GlideRequestBuilder)super.n();
    }

    @Override
    public final n6.a_2 r(int width, int height) {
        return (GlideRequestBuilder)super.r(width, height);
    }

    @Override
    public final n6.a_2 s(int value) {
        return (GlideRequestBuilder)super.s(value);
    }

    @Override
    public final n6.a_2 t(ColorDrawable drawable) {
        return (GlideRequestBuilder)super.t(drawable);
    }

    @Override
    public final n6.a_2 u() {
        return (GlideRequestBuilder)super.u();
    }

    @Override
    public final n6.a_2 x(z5.k_2 option, Object value) {
        return (GlideRequestBuilder)super.x(option, value);
    }

    @Override
    public final n6.a_2 y(z5.i_2 key) {
        return (GlideRequestBuilder)super.y(key);
    }

    @Override
    public final n6.a_2 z() {
        return (GlideRequestBuilder)super.z();
    }

    @Override
    public final RequestBuilder G(n6.f_2 listener) {
        return (GlideRequestBuilder)super.G(listener);
    }

    @Override
    public final RequestBuilder H_2(n6.a_2 options) {
        return (GlideRequestBuilder)super.H_2(options);
    }

    @Override
    public final RequestBuilder K_2() {
        return (GlideRequestBuilder)super.K_2();
    }

    @Override
    public final RequestBuilder N(n6.f_2 listener) {
        return (GlideRequestBuilder)super.N(listener);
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
        // String loads go through S, the same path R uses for its model, rather than through
        // super.load.
        return (GlideRequestBuilder)S(string);
    }

    @Override
    public final RequestBuilder R(y5.a_2 model) {
        return (GlideRequestBuilder)S(model);
    }
}
