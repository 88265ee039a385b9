package serialization

/** A serializer for values of type T. */
interface Serializer<T>
