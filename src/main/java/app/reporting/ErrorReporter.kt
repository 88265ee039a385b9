package app.reporting

/** Receives the errors a layout reports. */
interface ErrorReporter
