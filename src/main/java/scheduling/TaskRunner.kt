package scheduling

/** Runs scheduled tasks. */
interface TaskRunner
