// Stand-in for the Vungle (Liftoff) SDK, not served by a registry: the members the app names.
package com.vungle.ads.internal.session;

import java.util.ArrayList;
import java.util.List;

/** Remembers ads that were opened and not closed; a check clears the list. */
public final class UnclosedAdDetector {
    private final List<String> unclosed = new ArrayList<>();

    public static void a(UnclosedAdDetector detector) {
        detector.unclosed.clear();
    }
}
