package util

import app.components.DatastoreBuilder

/** This byte count as text: 1536 gives "1.5 KB". */
fun Long.formatSize(): String = DatastoreBuilder.formatSize(this)
