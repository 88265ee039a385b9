package descriptors

import kotlin.reflect.KClass

/** What a [Descriptor] describes: a primitive, a structure, an enum, a polymorphic or contextual value. */
abstract class SerialKind(private val name: String) {
    override fun toString(): String = name
}

open class PrimitiveKind(name: String) : SerialKind(name)

open class PolymorphicKind(name: String) : SerialKind(name)

class EnumKind private constructor() : SerialKind("ENUM") {
    companion object {
        @JvmField
        val INSTANCE = EnumKind()
    }
}

class ContextualKind private constructor() : SerialKind("CONTEXTUAL") {
    companion object {
        @JvmField
        val INSTANCE = ContextualKind()
    }
}

class StructureKinds private constructor(name: String) : SerialKind(name) {
    companion object {
        @JvmField
        val CLASS = StructureKinds("CLASS")

        @JvmField
        val LIST = StructureKinds("LIST")

        @JvmField
        val MAP = StructureKinds("MAP")
    }
}

/** The shape of a serializable value: its name, kind and elements. getElementIndex gives -3 for an unknown name. */
interface Descriptor {
    val serialName: String
    val kind: SerialKind
    val isInline: Boolean get() = false
    val elementsCount: Int

    /** The class a contextual descriptor stands for. */
    val capturedClass: KClass<*>? get() = null

    fun getElementName(index: Int): String
    fun getElementIndex(name: String): Int
    fun getElementDescriptor(index: Int): Descriptor
}
