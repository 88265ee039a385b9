/*
 * Returns an int that TextDirectionState.checkText maps: 0 to true, 1 to false, anything else to
 * hasMore().
 */
package app.text2;

public interface DirectionHeuristic {
    int checkDirection(CharSequence charSequence, int count);
}
