package app.config;

import app.text2.TextDirectionState;

public final class EightSlotMap extends TextDirectionState {
    public EightSlotMap() {
        // Every instance passes 8 to its base; no other size can be chosen.
        super(8);
    }
}
