/*
 * Holds four shared ContextualHeuristic instances. The DEFAULT pair has a null target, so
 * checkText returns their defaultRtl flag without reading text. The STRICT pair hands checkText to
 * TextSource.INSTANCE.
 */
package app.text2;

import source.TextSource;

public abstract class DirectionHeuristics {

    public static final ContextualHeuristic LTR_DEFAULT = new ContextualHeuristic(null, false);

    public static final ContextualHeuristic RTL_DEFAULT = new ContextualHeuristic(null, true);

    public static final ContextualHeuristic LTR_STRICT;

    public static final ContextualHeuristic RTL_STRICT;

    static {
        TextSource source = TextSource.INSTANCE;
        LTR_STRICT = new ContextualHeuristic(source, false);
        RTL_STRICT = new ContextualHeuristic(source, true);
    }
}
