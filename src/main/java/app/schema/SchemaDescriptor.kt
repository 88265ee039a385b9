package app.schema

/** Describes the shape of a serialized value. */
interface SchemaDescriptor
