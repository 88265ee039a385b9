/*
 * An immutable value holding one page position, equal to another PagerState only when the
 * positions match; its hash is the position itself, so 3 hashes to 3.
 */
package app.state;

public final class PagerState implements ValueState {

    public final int position;

    public PagerState(int position) {
        this.position = position;
    }

    @Override
    public final boolean equals(Object other) {

        if (this == other) {
            return true;
        }
        if (!(other instanceof PagerState)) {
            return false;
        }
        PagerState pagerState = (PagerState) other;
        return this.position == pagerState.position;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.position);
    }

    @Override
    public final String toString() {
        // The position is printed under the label currentPageIndex.
        return "PagerState(currentPageIndex=" + this.position + ')';
    }
}
