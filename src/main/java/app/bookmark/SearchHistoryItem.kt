package app.bookmark

/** A query or address typed into the search screen (table search_history_item). */
data class SearchHistoryItem(val id: Long?, val uin: Long, val text: String, val time: Long, val type: Int)
