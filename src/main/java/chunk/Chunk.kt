package chunk

/** A pooled piece of work that a chunk provider hands out and takes back. */
interface Chunk
