package handlers

import app.bookmark.RequestContext

/** The names of the enum entries that [owner] holds ([kind] 10). */
class SwitchHandler(val owner: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = ((owner as RequestContext).first as Map<*, *>).keys
}
