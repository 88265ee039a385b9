package metadata

/** Metadata tables a ClassDescriptor supplies. */
interface TypeTable

interface ClassIdTable
