package holder

/** A holder of ad properties that the parameter checks are handed; nothing reads it. */
interface ValueHolder
