/*
 * Abstract base whose single target object is read as a different type by each group of methods.
 * getValues, isStatic and toString in mode 2 read it as a List; the notify methods as an
 * AdCallback; build as a SourceProvider; obtainChunk and recycleChunk as a Queue of chunks;
 * checkText as a DirectionHeuristic. The constructor used decides what target is, and calling a
 * method that casts a non-null target to a type it lacks throws ClassCastException. Subclasses
 * supply createChunk, hasMore and process.
 */
package app.text2;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.List;
import java.util.Queue;

import ads.bidding.AdCallback;
import ads.bidding.AdProviderBase;
import ads.bidding.WeightedValue;
import chunk.Chunk;
import app.core.CompositionLocalDefaults;
import download.PendingDownload;
import files.ChunkSource;
import files.FileSorter;
import items.ChunkItem;
import loader.FactoryContext;
import loader.Source;
import loader.SourceFactory;
import loader.SourceProvider;
import loader.WrappedSource;
import provider.ChunkProvider;
import ui.LazyHelper;

public abstract class TextDirectionState implements ChunkProvider, SourceFactory {

    /**
     * Set by the constructors and mutable. toString reads it: 2 prints the values list, and
     * anything else falls back to Object.toString.
     */
    public int mode;

    public final Object target;

    public TextDirectionState(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Builds its own target from mode: 7 gives an empty StringBuilder, 8 gives the result of
     * LazyHelper.create, and every other mode gives an ArrayDeque with room for the 20-chunk pool
     * that recycleChunk keeps.
     */
    public TextDirectionState(int mode) {
        this.mode = mode;
        if (mode != 7) {
            if (mode != 8) {
                // touches PendingDownload's static state before the queue is made
                char[] chars = PendingDownload.CHARS;
                this.target = new ArrayDeque<>(20);
                return;
            }
            this.target = LazyHelper.create(CompositionLocalDefaults.INITIALIZER);
            return;
        }
        this.target = new StringBuilder();
    }

    /**
     * Stores the ChunkSource itself as target, with mode 5.
     */
    public TextDirectionState(ChunkSource chunkSource) {
        this(chunkSource, 5);
    }

    /**
     * Sets the provider's value to 0.0; setZero below forwards here.
     */
    public static void resetValue(AdProviderBase provider) {
        provider.setValue(0.0);
    }

    /** The ad listeners' name for resetValue. */
    public static void setZero(AdProviderBase provider) {
        resetValue(provider);
    }

    @Override
    public final List getValues() {
        return (List) this.target;
    }

    @Override
    public final boolean isStatic() {
        List values = (List) this.target;
        // An empty list counts as static, a single item decides by its own isStatic, and two or
        // more items return false.
        return values.isEmpty() || values.size() == 1 && ((ChunkItem) values.get(0)).isStatic();
    }

    /**
     * Each notify method forwards to the AdCallback held in target and does nothing when target is
     * null.
     */
    public final void notifyLoaded() {
        AdCallback callback = (AdCallback) this.target;
        if (callback != null) {
            callback.onLoaded();
        }
    }

    public final void notifyPriced(double value) {
        AdCallback callback = (AdCallback) this.target;
        if (callback != null) {
            callback.onPriced(value);
        }
    }

    public final void notifyFailed(int code, String message) {
        AdCallback callback = (AdCallback) this.target;
        if (callback != null) {
            callback.onFailed(code, message);
        }
    }

    public final void notifyReward(WeightedValue value) {
        AdCallback callback = (AdCallback) this.target;
        if (callback != null) {
            callback.onReward(value);
        }
    }

    public final void notifyPaid(double value) {
        AdCallback callback = (AdCallback) this.target;
        if (callback != null) {
            callback.onPaid(value);
        }
    }

    public final void notifyClicked() {
        AdCallback callback = (AdCallback) this.target;
        if (callback != null) {
            callback.onClicked();
        }
    }

    public final void notifyBidding(double value) {
        AdCallback callback = (AdCallback) this.target;
        if (callback != null) {
            callback.onBidding(value);
        }
    }

    public final void notifyDisplayed() {
        AdCallback callback = (AdCallback) this.target;
        if (callback != null) {
            callback.onDisplayed();
        }
    }

    public final void notifyStatus(int status) {
        AdCallback callback = (AdCallback) this.target;
        if (callback != null) {
            callback.onStatus(status);
        }
    }

    public abstract Chunk createChunk();

    public final void notifyDismissed() {
        AdCallback callback = (AdCallback) this.target;
        if (callback != null) {
            callback.onDismissed();
        }
    }

    @Override
    public final Source build(FactoryContext context) {
        // Wraps target, read as a SourceProvider, in a new WrappedSource with argument 2 on every
        // call; the context argument is not read.
        return new WrappedSource((SourceProvider) this.target, 2);
    }

    public abstract boolean hasMore();

    /**
     * Accepts every sorter unless a subclass overrides this non-final default.
     */
    public boolean accept(FileSorter sorter) {
        return true;
    }

    public final void notifyCustomUnReady() {
        AdCallback callback = (AdCallback) this.target;
        if (callback != null) {
            callback.onToponCustomUnReady();
        }
    }

    public final Chunk obtainChunk() {
        // Reuses a pooled chunk when the queue has one; poll returns null on an empty queue, which
        // falls back to the subclass's createChunk.
        Chunk chunk = (Chunk) ((Queue) this.target).poll();
        return chunk == null ? createChunk() : chunk;
    }

    @Override
    public final String toString() {
        switch (this.mode) {
            case 2: {
                StringBuilder builder = new StringBuilder();
                List values = (List) this.target;
                if (!values.isEmpty()) {
                    builder.append("values=");
                    builder.append(Arrays.toString(values.toArray()));
                }
                return builder.toString();
            }
            default:
                return super.toString();
        }
    }

    public final boolean checkText(CharSequence charSequence, int count) {
        // Rejects null text, a negative count, or a count beyond the text's length with
        // IllegalArgumentException before anything else.
        if (charSequence == null || count < 0 || charSequence.length() - count < 0) {
            throw new IllegalArgumentException();
        }
        DirectionHeuristic directionHeuristic = (DirectionHeuristic) this.target;
        // With no heuristic in target, the answer is the subclass default from hasMore;
        // ContextualHeuristic returns its defaultRtl there.
        if (directionHeuristic == null) {
            return hasMore();
        }
        // Maps the heuristic's result: 0 gives true, 1 gives false, and any other value falls back
        // to hasMore(). BidiFormatter reads true as right-to-left.
        int direction = directionHeuristic.checkDirection(charSequence, count);
        if (direction == 0) {
            return true;
        }
        if (direction != 1) {
            return hasMore();
        }
        return false;
    }

    public final void recycleChunk(Chunk chunk) {
        Queue queue = (Queue) this.target;
        // Caps the pool at 20 chunks; a chunk recycled into a full queue is not kept.
        if (queue.size() < 20) {
            queue.offer(chunk);
        }
    }

    public abstract void process(String text);
}
