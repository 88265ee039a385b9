package wg

/** Something measured in density-independent units. */
interface ItemSource
