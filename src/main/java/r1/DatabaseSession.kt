package r1

/** The open database, its helper, how many have it open and on which threads. */
class DatabaseSession(val openHelper: Any) {
    var database: Any? = null
    var openCount = 0
    val threads: Any = HashSet<Thread>()
}
