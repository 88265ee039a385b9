package m;

/** The map a cache entry keeps its values in (an ArrayMap). */
public class f_2 extends androidx.collection.ArrayMap {
}
