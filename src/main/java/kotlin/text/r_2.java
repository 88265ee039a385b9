package kotlin.text;

/** The standard library's string helpers, merged into this class by the optimizer. */
public final class r_2 {
    private r_2() {}

    /** Whether [a] equals [b], ignoring case when [ignoreCase] (two nulls are equal). */
    public static boolean l(String a, String b, boolean ignoreCase) {
        return StringsKt.equals(a, b, ignoreCase);
    }
}
