package aa;

import android.view.View;

/** View lookup used by the bindings: the view with an id below the root's children. */
public final class g_2 {
    private g_2() {}

    public static View E(int id, View root) {
        return util.ViewFinder.findChildViewById(id, root);
    }
}
