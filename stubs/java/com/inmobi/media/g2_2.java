// Stand-in for the InMobi ad SDK's error event (no registry serves it): carries the failure.
package com.inmobi.media;

public final class g2_2 {
    public final Throwable error;

    public g2_2(Throwable error) {
        this.error = error;
    }
}
