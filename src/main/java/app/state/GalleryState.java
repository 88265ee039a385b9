/*
 * An immutable value holding a visible item index and a scroll offset, compared by both fields.
 */
package app.state;

public final class GalleryState implements ValueState {

    public final int visibleItemIndex;
    public final int scrollOffset;

    public GalleryState(int visibleItemIndex, int scrollOffset) {
        this.visibleItemIndex = visibleItemIndex;
        this.scrollOffset = scrollOffset;
    }

    @Override
    public final boolean equals(Object other) {

        if (this == other) {
            return true;
        }

        // Only a GalleryState can be equal, so a PagerState with the same number never matches.
        if (!(other instanceof GalleryState)) {
            return false;
        }

        GalleryState state = (GalleryState) other;

        return this.visibleItemIndex == state.visibleItemIndex && this.scrollOffset == state.scrollOffset;
    }

    @Override
    public final int hashCode() {

        int result = Integer.hashCode(this.visibleItemIndex);

        // Since Integer.hashCode returns the value itself, the hash is index * 31 + offset; for
        // example, (2, 5) gives 67, and equal pairs always hash alike.
        return Integer.hashCode(this.scrollOffset) + result * 31;
    }

    @Override
    public final String toString() {
        return "GalleryState(visibleItemIndex=" + this.visibleItemIndex + ", scrollOffset=" + this.scrollOffset + ')';
    }
}
