package app.strings;

import java.util.HashMap;
import java.util.Map;

/** The kind of class a metadata header describes, by its "k" id. */
public enum Kind {
    UNKNOWN(0), CLASS(1), FILE_FACADE(2), SYNTHETIC_CLASS(3), MULTIFILE_CLASS(4), MULTIFILE_CLASS_PART(5);

    public static final Map<Integer, Kind> byId = new HashMap<>();

    static {
        for (Kind kind : values()) {
            byId.put(kind.id, kind);
        }
    }

    public final int id;

    Kind(int id) {
        this.id = id;
    }
}
