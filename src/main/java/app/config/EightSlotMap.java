package app.config;

import app.text2.TextDirectionState;

public final class EightSlotMap extends TextDirectionState {
    public EightSlotMap() {
        // Every instance passes 8 to its base; no other size can be chosen.
        super(8);
    }

    // A mode-8 state holds a lazy value, not a chunk pool: it makes no chunks and processes no text.
    @Override
    public final boolean hasMore() {
        return false;
    }

    @Override
    public final chunk.Chunk createChunk() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void process(String text) {
        throw new UnsupportedOperationException();
    }
}
