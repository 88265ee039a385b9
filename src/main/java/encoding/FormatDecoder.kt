package encoding

/** Reads values of a serial format. */
interface FormatDecoder

/** Writes values of a serial format. */
interface FormatEncoder
