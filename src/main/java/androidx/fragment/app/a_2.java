package androidx.fragment.app;

/** A fragment transaction on [manager]: c() adds (op 1) or replaces (op 2), d() replaces, f() commits. */
public final class a_2 {
    private final FragmentTransaction transaction;

    public a_2(FragmentManager manager) {
        transaction = manager.beginTransaction();
    }

    public void c(int containerViewId, Fragment fragment, String tag, int op) {
        if (op == 2) {
            transaction.replace(containerViewId, fragment, tag);
        } else {
            transaction.add(containerViewId, fragment, tag);
        }
    }

    public void d(Fragment fragment, int containerViewId) {
        transaction.replace(containerViewId, fragment);
    }

    /** Commits even after the state was saved, as dialogs and tab screens are shown at any time. */
    public int f() {
        return transaction.commitAllowingStateLoss();
    }
}
