/*
 * Exposes a readable and settable property whose getter, invocation and setter are each built
 * lazily on first use.
 */
package app.reflect2

import descriptions.PropertyDescription
import properties.PropertyGetter
import properties.ReadableProperty

internal open class CallableProperty : CallableBase, ReadableProperty {

    constructor(
        container: ClassifierHolder, name: String, signature: String, receiverParameter: Any?
    ) :
            super(container, name, signature, receiverParameter)

    constructor(container: ClassifierHolder, descriptor: PropertyDescription) :
            super(container, descriptor)

    /**
     * PUBLICATION mode lets racing threads each build a NotificationManagerHelper, but only the
     * first stored one is kept, so getter and invoke share it.
     */
    private val caller: Lazy<NotificationManagerHelper> = lazy(LazyThreadSafetyMode.PUBLICATION) {
        NotificationManagerHelper(this)
    }

    override val getter: PropertyGetter
        get() = caller.value

    override fun invoke(receiver: Any?): Any? =
        caller.value.call(receiver)

    private val setterCaller: Lazy<PropertySetter> = lazy(LazyThreadSafetyMode.PUBLICATION) {
        createSetter()
    }

    override val setter: PropertySetter
        get() = setterCaller.value

}
