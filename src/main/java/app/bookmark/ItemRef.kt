package app.bookmark

/** A row that opens its item's link ([parentId]) in a browser tab. */
interface ItemRef {
    val parentId: String?
}
