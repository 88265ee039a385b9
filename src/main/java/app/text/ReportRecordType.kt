package app.text

/** The cause of a reported exception (itself a reported exception). */
interface ReportRecordType
