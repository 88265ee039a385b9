package callbacks

import app.bookmark.RequestContext

/** Finds an enum entry of the class by name in the entry map that [owner] holds ([kind] 24). */
class SwitchCallback(val kind: Int, val owner: Any?, val target: Any?) : (Any?) -> Any? {
    override fun invoke(name: Any?): Any? = ((owner as RequestContext).first as Map<*, *>)[name]
}
