package app.resolvers

/** Gives the strings and names of serialized metadata by index. */
interface NameResolver
