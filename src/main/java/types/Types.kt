package types

/** Types that ModelOperations hands back; callers only pass them on. */
interface TypeRef

interface KotlinType

interface SimpleType : KotlinType

interface Annotations

interface Builtins

interface MemberScope

interface TypeMapping
