package ui

/** A value computed on first read. */
interface Lazy {
    val value: Any?
}
