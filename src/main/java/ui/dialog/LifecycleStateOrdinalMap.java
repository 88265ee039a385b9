/*
 * Gives each Lifecycle.Event ordinal a case number, 1 for ON_CREATE through 6 for ON_DESTROY;
 * unlisted events such as ON_ANY keep the default 0.
 */
package ui.dialog;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleStateOrdinalMap {
    // switch index for each lifecycle event
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        // The length follows the enum's size, so every ordinal has a slot.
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
