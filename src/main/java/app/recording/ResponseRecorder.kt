package app.recording

/** Marks the parser that keeps the JSON responses of the pages it reads. */
interface ResponseRecorder
