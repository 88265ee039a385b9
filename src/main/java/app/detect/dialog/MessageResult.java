/*
 * Result holding a title and body text, both immutable once built.
 */
package app.detect.dialog;

import kotlin.jvm.internal.Intrinsics;

public final class MessageResult implements Result {
    public final String title;
    public final String body;

    public MessageResult(String header, String title, String body) {
        // Each argument must be non-null or construction throws; header is checked but not kept.
        Intrinsics.checkNotNullParameter(header, "title");
        Intrinsics.checkNotNullParameter(title, "text");
        Intrinsics.checkNotNullParameter(body, "text2");
        this.title = title;
        this.body = body;
    }

}
