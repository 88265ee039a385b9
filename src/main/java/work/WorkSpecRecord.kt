package work

/** A scheduled unit of work; periodic or one-time. */
interface WorkSpecRecord {
    fun isPeriodic(): Boolean
}
