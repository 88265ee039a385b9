package providers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** Builds a lazily created value by [id]; 6 is a main-thread scope whose jobs fail independently. */
class LazyValueFactory(private val id: Int) : () -> Any {
    override fun invoke(): Any = when (id) {
        6 -> CoroutineScope(SupervisorJob() + Dispatchers.Main)
        else -> throw IllegalArgumentException("unknown value $id")
    }
}
