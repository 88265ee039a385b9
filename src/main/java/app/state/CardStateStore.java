/*
 * Keeps a state id per path for each card id, as a map of maps kept in insertion order.
 */
package app.state;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;

public final class CardStateStore {

    public final LinkedHashMap cards = new LinkedHashMap();

    public final void putState(String cardId, String path, String stateId) {

        Map store;

        // The inner map is created and filled under the same lock; a repeated path overwrites its
        // earlier state id.
        synchronized (this.cards) {

            store = (Map) this.cards.get(cardId);

            if (store == null) {

                store = new LinkedHashMap();

                this.cards.put(cardId, store);
            }

            store.put(path, stateId);

            Unit unit = Unit.INSTANCE;
        }
    }
}
