package app.detect.dialog;

import checks.HashUtil;

public final class MessageResult implements Result {
    public final String title;
    public final String body;

    public MessageResult(String header, String title, String body) {
        // header is only passed to this check and is never stored.
        HashUtil.requireNamed(header, "title", title, "text", body, "text2");
        this.title = title;
        this.body = body;
    }

}
