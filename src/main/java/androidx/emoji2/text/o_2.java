/*
 * Offers static helpers: t, u, v and w null-check a view and give it a new click-time holder,
 * while n and l build strings.
 */
package androidx.emoji2.text;

import kotlin.jvm.internal.Ref;

/** Shared small helpers: a fresh click-debounce state for a view, and string joins. */
public final class o_2 {
    private o_2() {}

    private static Ref.LongRef clickState(Object view, String name) {
        // For example, a null view with the name "view" throws "view must not be null".
        if (view == null) throw new NullPointerException(name + " must not be null");
        // The view is not kept, so every call returns an independent holder that starts at 0.
        return new Ref.LongRef();
    }

    public static Ref.LongRef t(Object view, String name) { return clickState(view, name); }

    public static Ref.LongRef u(Object view, String name) { return clickState(view, name); }

    public static Ref.LongRef v(Object view, String name) { return clickState(view, name); }

    public static Ref.LongRef w(Object view, String name) { return clickState(view, name); }

    public static String n(StringBuilder builder, Object value, char end) {
        // The text is appended to the caller's builder, which keeps it.
        return builder.append(value).append(end).toString();
    }

    public static String l(Object... parts) {
        StringBuilder builder = new StringBuilder();
        // An empty argument list yields an empty string.
        for (Object part : parts) builder.append(part);
        return builder.toString();
    }
}
