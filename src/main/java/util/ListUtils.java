package util;

import java.util.ArrayList;

import app.util.ResourceUtils;

public final class ListUtils {
    private ListUtils() {
    }

    /** The element at a negative index counted back from the end (-1 is the last). */
    public static Object getFromEnd(ArrayList<?> list, int index) {
        return ResourceUtils.INSTANCE.getFromEnd(list, index);
    }
}
