/*
 * Describes a source through its id, file, alternate file, type and name, which subclasses supply.
 * The one final rule, isSameSource, decides from these values whether two sources match.
 */
package app.media2;

import androidx.annotation.NonNull;

import java.io.File;

public abstract class MediaSource {


    /**
     * Compared by equals in isSameSource: a source whose file equals this value never matches
     * anything, whatever its alternate file is.
     */
    public static final File EMPTY_FILE = new File("");

    @NonNull
    public abstract String getId();

    @NonNull
    public abstract File getFile();

    @NonNull
    public abstract File getAltFile();

    public abstract int getType();

    public abstract String getName();

    // Same id, then either the same alternate file, or the same file and an equal non-null name.
    public final boolean isSameSource(MediaSource other) {
        if (!getId().equals(other.getId())) {
            return false;
        }
        // An empty id never matches, even when both sources have an empty id, because this branch
        // is skipped and the method falls through to false.
        if (!getId().equals("")) {
            if (getFile().equals(EMPTY_FILE)) {
                return false;
            }
            if (getAltFile().equals(other.getAltFile())) {
                return true;
            }
            if (!getFile().equals(other.getFile())) {
                return false;
            }
            String name = getName();
            String anotherName = other.getName();
            if (anotherName != null && name != null) {
                if (anotherName.equals(name)) {
                    return true;
                }
            }
        }
        return false;
    }
}
