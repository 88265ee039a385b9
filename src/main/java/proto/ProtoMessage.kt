package proto

/** A decoded metadata message. */
interface ProtoMessage
