package logging

/** Receives the errors met while parsing layout JSON. */
interface Logger
