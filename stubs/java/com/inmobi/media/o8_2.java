// Stand-in for a value of the InMobi ad SDK (no registry serves it).
package com.inmobi.media;

public interface o8_2 {
}
