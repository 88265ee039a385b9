package app.bookmark

/** A stored analytics event (report_data_item row) under the name the upload result uses. */
typealias EventRecord = ReportDataItem
