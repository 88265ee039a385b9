package templates

/** Gives a template by name from [store]; [fallback] holds what the store lacks. */
class TemplateProvider(@JvmField val store: TemplateStore, @JvmField val fallback: Any?) {
    fun get(name: String): Any? = store.templates[name]
}
