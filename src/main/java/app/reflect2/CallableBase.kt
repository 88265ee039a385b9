package app.reflect2

import descriptions.PropertyDescription

/** A reflected member of [container], known by [name] and JVM [signature]. */
internal abstract class CallableBase(
    val container: ClassifierHolder,
    val name: String,
    val signature: String,
    val receiverParameter: Any?
) {
    constructor(container: ClassifierHolder, descriptor: PropertyDescription) :
        this(container, descriptor.name, descriptor.signature, null)

    protected fun createSetter(): PropertySetter = NotificationManagerHelper(this)
}

interface PropertySetter : properties.PropertyGetter

/** Calls the property's Java getter on a receiver, or reads its backing field. */
internal class NotificationManagerHelper(private val property: CallableBase) : PropertySetter {
    fun call(receiver: Any?): Any? {
        val type = receiver!!.javaClass
        val getterName = "get" + property.name.replaceFirstChar { it.uppercaseChar() }
        type.methods.firstOrNull { it.name == getterName && it.parameterTypes.isEmpty() }?.let { return it.invoke(receiver) }
        return type.getDeclaredField(property.name).apply { isAccessible = true }.get(receiver)
    }
}
