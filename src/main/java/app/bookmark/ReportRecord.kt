/*
 * Holds one report record: optional id, event and create times, data and status.
 */
package app.bookmark

class ReportRecord(
    @JvmField val id: Int?,
    @JvmField val eventTime: Long,
    @JvmField val data: String,
    @JvmField val createTime: Long,
    @JvmField val statusType: Int,
)
