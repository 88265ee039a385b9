package kotlin.text;

/** The standard library's string helpers, merged into this class by the optimizer. */
public final class v_2 {
    private v_2() {}

    /** Whether [text] starts with [prefix], ignoring case when [ignoreCase]. */
    public static boolean t(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** [s] without a leading [prefix] (removePrefix). */
    public static String I(String prefix, String s) {
        return StringsKt.removePrefix(s, prefix);
    }

    /** [s] without trailing [c] characters (trimEnd). */
    public static String Y(String s, char c) {
        return StringsKt.trimEnd(s, new char[]{c});
    }
}
