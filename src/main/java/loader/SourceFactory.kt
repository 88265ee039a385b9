package loader

/** Builds the [Source] for a [FactoryContext]. */
interface SourceFactory {
    fun build(context: FactoryContext): Source
}
