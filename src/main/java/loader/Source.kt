package loader

/** A source of data built by a [SourceFactory]. */
interface Source
