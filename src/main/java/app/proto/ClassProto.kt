package app.proto

/** A class entry of serialized metadata. */
interface ClassProto

/** An enum entry of serialized metadata. */
interface EntryProto
