package common

/** The job that refreshes a screen's native ad. */
typealias AdJob = kotlinx.coroutines.Job
