package values

/** Gives one value of a record being assembled. */
interface ValueSource
