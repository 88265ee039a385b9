/*
 * Maps each Lifecycle.Event ordinal to a case number from 1 to 6 so a switch can branch on events;
 * any event not listed, such as ON_ANY, keeps 0.
 */
package ui.dialog;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventOrdinalMap {
    // switch index for each lifecycle event
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        // Sized by values().length, so every event ordinal is a valid index.
        int[] map = new int[Lifecycle.Event.values().length];
        map[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
        map[Lifecycle.Event.ON_START.ordinal()] = 2;
        map[Lifecycle.Event.ON_RESUME.ordinal()] = 3;
        map[Lifecycle.Event.ON_PAUSE.ordinal()] = 4;
        map[Lifecycle.Event.ON_STOP.ordinal()] = 5;
        map[Lifecycle.Event.ON_DESTROY.ordinal()] = 6;
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = map;
    }
}
