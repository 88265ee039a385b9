package listener

import app.status.StatusCode

/** The unit callback AdManager passes; [kind] says which format's ready flag a success sets (1 insert, 3 open, 0 and 2 none). */
class StartupAdListener(kind: Int) : StatusCode(kind) {
    val kind: Int get() = code
}
