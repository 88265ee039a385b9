package loader

/** What a source factory builds its sources with. */
interface FactoryContext
