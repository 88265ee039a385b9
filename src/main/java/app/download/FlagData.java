/*
 * Serializable holder of a single boolean flag fixed at construction.
 */
package app.download;

import java.io.Serializable;

public final class FlagData implements Serializable {
    public final boolean flag;

    public FlagData(boolean flag) {
        this.flag = flag;
    }
}
