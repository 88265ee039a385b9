/*
 * Declares the member kinds and the lookups a member and a module context expose.
 */
package descriptors

import builtins.BuiltIns

enum class MemberKind { DECLARATION, FAKE_OVERRIDE, DELEGATION, SYNTHESIZED }

interface MemberDescriptor {
    fun getKind(): MemberKind
    fun getContainingDeclaration(): Any
}

interface ModuleContext {
    fun getBuiltIns(): BuiltIns
}
