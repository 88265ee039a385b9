package loader

/** A source over [provider]; [kind] says which of the provider's data it hands on. */
class WrappedSource(@JvmField val provider: SourceProvider, @JvmField val kind: Int) : Source
