/*
 * Abstract base that keeps the listener each ad slot is built with.
 */
package ad;

import ads.loader.AdLoadListener;

public abstract class AdSlot {
    public final AdLoadListener config;

    public AdSlot(AdLoadListener adLoadListener) {
        this.config = adLoadListener;
    }
}
