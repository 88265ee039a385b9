// Stand-in for the InMobi ad SDK (no registry serves it): a request's outcome.
package com.inmobi.ads;

public class InMobiAdRequestStatus {
    private final String message;

    public InMobiAdRequestStatus(String message) {
        this.message = message;
    }

    public String getMessage() { return message; }
}
