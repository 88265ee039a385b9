// Stand-in for the InMobi ad SDK's error listener (no registry serves it).
package com.inmobi.media;

public interface w5_2 {
    void a(g2_2 event);
}
