// Stand-in for the myTarget ad SDK's cache file order (no registry serves it): oldest first.
package com.my.target;

import java.io.File;

public final class m1_2 {
    private m1_2() {}

    public static int a(File a, File b) {
        return Long.compare(a == null ? 0 : a.lastModified(), b == null ? 0 : b.lastModified());
    }
}
