/*
 * Plain value type grouping the identity and priority facts about one process, with generated
 * equality and copy.
 */
package app.startup

data class ProcessDetails(
    val processName: String,
    val pid: Int,
    val importance: Int,
    val isDefaultProcess: Boolean,
)
