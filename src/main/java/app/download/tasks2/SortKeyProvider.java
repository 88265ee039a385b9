/*
 * Adds no members; constructing it only runs the superclass constructor.
 */
package app.download.tasks2;

import androidx.lifecycle.f1_2;

public final class SortKeyProvider extends f1_2 {
    public SortKeyProvider() {
        super();
    }
}
