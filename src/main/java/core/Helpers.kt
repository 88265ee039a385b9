package core

import android.content.res.Resources
import descriptors.ContextualKind
import descriptors.Descriptor
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import serialization.Serializer
import kotlin.reflect.KClass

object Helpers {
    /** The class a contextual descriptor stands for, else null. */
    @JvmStatic
    fun capturedKClass(desc: Descriptor): KClass<*>? =
        if (desc.kind == ContextualKind.INSTANCE) desc.capturedClass else null

    /** The serializer that the class's companion hands out through serializer(), if any. */
    @JvmStatic
    fun compiledSerializer(kClass: KClass<*>): Serializer<*>? = constructSerializer(kClass)

    /** Calls the companion's serializer(typeArgumentSerializers...) of [kClass]; null when it has none. */
    @JvmStatic
    fun constructSerializer(kClass: KClass<*>, vararg args: Serializer<*>): Serializer<*>? = try {
        val companion = kClass.java.getDeclaredField("Companion").apply { isAccessible = true }.get(null)
        val method = companion.javaClass.methods.firstOrNull { it.name == "serializer" && it.parameterTypes.size == args.size }
        method?.invoke(companion, *args) as? Serializer<*>
    } catch (e: ReflectiveOperationException) {
        null
    }

    /** The status bar height of the device, from the system dimension. */
    @JvmStatic
    fun computeDefaultSize(): Int {
        val resources = Resources.getSystem()
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        check(id != 0) { "no status_bar_height" }
        return resources.getDimensionPixelSize(id)
    }
}

object DefaultDispatchers {
    @JvmField
    val DEFAULT: CoroutineDispatcher = Dispatchers.Default
}

/** A job that completes when told to, child of [parent]. */
class JobInstance(parent: Job?) : CompletableJob by Job(parent)

/** Handles exceptions that no coroutine caught; found through ServiceLoader. */
interface CoroutineErrorHandler
