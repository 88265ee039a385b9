package bm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/** The flow `catch` operator under the name the plan loaders call: [action] is a (collector, throwable) suspend lambda. */
@Suppress("UNCHECKED_CAST")
fun <T> o_2(flow: Flow<T>, action: Any): Flow<T> = flow.catch(action as suspend FlowCollector<T>.(Throwable) -> Unit)
