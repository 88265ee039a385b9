package app.bookmark

/** A row of the headerCache table: the request headers stored for a url. */
class HeaderCache {
    var id: Int? = null
    var url: String? = null
    var header: String? = null
}
