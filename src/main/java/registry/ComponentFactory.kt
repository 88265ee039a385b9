package registry

import androidx.appcompat.widget.a4_2

/** Builds one component from the container's other components. */
interface ComponentFactory {
    fun create(container: a4_2): Any?
}

/** A component key: its type under a qualifier annotation (e.g. the @Background Executor). */
data class Qualified(val qualifier: Class<out Annotation>, val type: Class<*>)
