package app.serializers

/** Writes and reads values of one type. */
interface Serializer
