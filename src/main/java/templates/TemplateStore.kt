package templates

/** The parsed layout templates, by name. */
class TemplateStore {
    @JvmField val templates = HashMap<String, Any?>()
}
