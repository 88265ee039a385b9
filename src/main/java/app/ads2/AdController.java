package app.ads2;

import adstate.ErrorState;

/**
 * Loading and showing are separate calls; show returns nothing to check.
 */
public interface AdController {
    void loadAd(ErrorState state);
    void show();
}
