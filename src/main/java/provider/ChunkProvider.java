package provider;

import java.util.List;

/** Holds a list of chunk items; static when it is empty or its single item is static. */
public interface ChunkProvider {
    List getValues();

    boolean isStatic();
}
