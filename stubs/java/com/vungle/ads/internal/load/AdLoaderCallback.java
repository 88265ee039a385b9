// Stand-in for the Vungle ad SDK's ad load callback (no registry serves it).
package com.vungle.ads.internal.load;

public interface AdLoaderCallback {
}
