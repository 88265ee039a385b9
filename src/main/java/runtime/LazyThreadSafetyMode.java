package runtime;

/** How a lazy value guards its first computation. */
public enum LazyThreadSafetyMode {
    SYNCHRONIZED, PUBLICATION, NONE
}
