// Stand-in for part of the InMobi ad SDK (no registry serves it): the callback of a request.
package com.inmobi.media;

public interface z1_2 {
}
