package parsing

/** What a parse hands back about the errors it met. */
interface ErrorReporter
