package app.bookmark

/** A row of report_data_item: an event payload waiting to be sent (statusType 0). */
class ReportDataItem {
    @JvmField var id: Int = 0
    @JvmField var eventName: String? = null
    @JvmField var statusType: Int = 0
    @JvmField var createTime: Long = System.currentTimeMillis()
}
