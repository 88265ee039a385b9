/*
 * Request options subclass that mirrors GlideRequestBuilder: each override calls the base options
 * class and casts the result back to GlideRequestOptions, so chained option calls keep this type.
 * GlideRequestManager.q wraps plain options in a new instance through a before passing them on. k
 * sets the flag M and returns this without calling super, and D calls E with true, as the builder
 * does.
 */
package app.tasks;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;

import z5.p_2;

public final class GlideRequestOptions extends n6.g_2 {
    @Override
    public final n6.a_2 A(Resources.Theme theme) {
        return (GlideRequestOptions)super.A(theme);
    }

    @Override
    public final n6.a_2 D(p_2 transformation) {
        // E is called with true, the same way GlideRequestBuilder.D calls it.
        return (GlideRequestOptions)E(transformation, true);
    }

    @Override
    public final n6.a_2 F() {
        return (GlideRequestOptions)super.F();
    }

    @Override
    public final GlideRequestOptions a(n6.a_2 options) {
        // The declared return type is narrowed to GlideRequestOptions, which lets
        // GlideRequestManager.q pass the merged result to super.q without a further cast.
        return (GlideRequestOptions)super.a(options);
    }

    @Override
    public final n6.a_2 b() {
        return (GlideRequestOptions)super.b();
    }

    @Override
    public final Object clone() {
        // clone and d_5 follow the same path through super.d_5 and cast the result to this type.
        return (GlideRequestOptions)super.d_5();
    }

    @Override
    public final n6.a_2 d_5() {
        return (GlideRequestOptions)super.d_5();
    }

    @Override
    public final n6.a_2 e(Class resourceClass) {
        return (GlideRequestOptions)super.e(resourceClass);
    }

    @Override
    public final n6.a_2 f(b6.o_2 strategy) {
        return (GlideRequestOptions)super.f(strategy);
    }

    @Override
    public final n6.a_2 g(i6.n_2 strategy) {
        return (GlideRequestOptions)super.g(strategy);
    }

    @Override
    public final n6.a_2 h(ColorDrawable drawable) {
        return (GlideRequestOptions)super.h(drawable);
    }

    @Override
    public final n6.a_2 k() {
        // Sets M directly instead of calling super.k, so the returned object is this same
        // instance.
        this.M = true;
        return this;
    }

    @Override
    public final n6.a_2 l() {
        return (GlideRequestOptions)super.l();
    }

    @Override
    public final n6.a_2 m() {
        return (GlideRequestOptions)super.m();
    }

    @Override
    public final n6.a_2 n() {
        return (GlideRequestOptions)super.n();
    }

    @Override
    public final n6.a_2 r(int width, int height) {
        // Width and height are passed separately; unlike in GlideRequestBuilder, no q override
        // here turns one size into a square.
        return (GlideRequestOptions)super.r(width, height);
    }

    @Override
    public final n6.a_2 s(int value) {
        return (GlideRequestOptions)super.s(value);
    }

    @Override
    public final n6.a_2 t(ColorDrawable drawable) {
        return (GlideRequestOptions)super.t(drawable);
    }

    @Override
    public final n6.a_2 u() {
        return (GlideRequestOptions)super.u();
    }

    @Override
    public final n6.a_2 x(z5.k_2 option, Object value) {
        return (GlideRequestOptions)super.x(option, value);
    }

    @Override
    public final n6.a_2 y(z5.i_2 key) {
        return (GlideRequestOptions)super.y(key);
    }

    @Override
    public final n6.a_2 z() {
        return (GlideRequestOptions)super.z();
    }
}
