// Stand-in for Google Mobile Ads (not served by any registry): an error with code and message.
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;

    private final String domain;

    public AdError(int code, String message) {
        this(code, message, "com.google.android.gms.ads");
    }

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public String getDomain() {
        return domain;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
