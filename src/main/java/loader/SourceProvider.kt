package loader

/** Supplies the data a [WrappedSource] hands on. */
interface SourceProvider
