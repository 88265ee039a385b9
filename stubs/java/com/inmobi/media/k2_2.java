// Stand-in for a type of the InMobi ad SDK (no registry serves it).
package com.inmobi.media;

public interface k2_2 {
}
