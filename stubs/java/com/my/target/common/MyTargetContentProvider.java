// Stand-in for the myTarget ad SDK's content provider (no registry serves it): the static form
// runs the instance step.
package com.my.target.common;

public abstract class MyTargetContentProvider {
    public abstract void a();

    public static void a(MyTargetContentProvider provider) {
        provider.a();
    }
}
