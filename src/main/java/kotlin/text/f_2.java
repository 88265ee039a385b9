package kotlin.text;

import java.util.regex.Matcher;

/** A regular-expression match (the standard library's match result): [a] is the matcher it was found with. */
public final class f_2 {
    public final Matcher a;

    public f_2(Matcher matcher) {
        this.a = matcher;
    }
}
