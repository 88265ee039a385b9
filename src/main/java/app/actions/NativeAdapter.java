package app.actions;

/** The position chosen in a native-ad list; -1 while none is chosen. */
public final class NativeAdapter {
    public static int selectedIndex = -1;

    private NativeAdapter() {
    }
}
