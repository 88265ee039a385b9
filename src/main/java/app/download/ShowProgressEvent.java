/*
 * Creating an instance bumps a counter kept in PrefsStore up by one when show is true.
 */
package app.download;

import app.browser.PrefsStore;

import java.io.Serializable;

public final class ShowProgressEvent implements Serializable {

    public ShowProgressEvent(boolean show) {

        if (show) {
            PrefsStore.putValue(PrefsStore.getInt("BSiXkaRxQr", 0) + 1, "BSiXkaRxQr");
        } else {
            // Decrement the stored counter without going below zero
            int count = PrefsStore.getInt("BSiXkaRxQr", 0);
            // Example: a stored 0 becomes 1 here so 0 is written; a stored 3 writes 2.
            count = (count - 1 < 0) ? 1 : count;
            PrefsStore.putValue(count - 1, "BSiXkaRxQr");
        }
    }
}
