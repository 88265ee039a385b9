package files

/** Where the chunks of a direction state come from. */
interface ChunkSource
