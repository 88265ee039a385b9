package descriptors

import builtins.BuiltIns

enum class MemberKind { DECLARATION, FAKE_OVERRIDE, DELEGATION, SYNTHESIZED }

/** A class as seen by member filters. */
interface ClassDescriptor

interface MemberDescriptor {
    fun getKind(): MemberKind
    fun getContainingDeclaration(): Any
}

interface ModuleContext {
    fun getBuiltIns(): BuiltIns
}
