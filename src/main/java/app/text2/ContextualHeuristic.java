/*
 * TextDirectionState whose hasMore fallback is a fixed defaultRtl flag and whose target is the
 * given TextSource, so it serves checkText. Its createChunk and process throw
 * UnsupportedOperationException.
 */
package app.text2;

import chunk.Chunk;
import source.TextSource;

public final class ContextualHeuristic extends TextDirectionState {

    public final boolean defaultRtl;

    public ContextualHeuristic(TextSource source, boolean defaultRtl) {
        super(source, 0);
        this.defaultRtl = defaultRtl;
    }

    @Override
    public final boolean hasMore() {
        return this.defaultRtl;
    }

    @Override
    public final Chunk createChunk() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void process(String text) {
        throw new UnsupportedOperationException();
    }
}
