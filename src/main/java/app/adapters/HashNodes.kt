package app.adapters

import hashing.Hashable

// The cases of the hashed sealed nodes in this package; each holds its value in c.
class LeftBranch(@JvmField val c: Hashable) : BranchNode()
class RightBranch(@JvmField val c: Hashable) : BranchNode()

/** A Labeled value whose hash ContainerNode reads through computeHash. */
interface HashedLabel : Labeled {
    fun computeHash(): Int
}

class SingleContainer(@JvmField val c: HashedLabel) : ContainerNode()
class ListContainer(@JvmField val c: HashedLabel) : ContainerNode()
class GridContainer(@JvmField val c: HashedLabel) : ContainerNode()

class SimpleElement(@JvmField val c: Hashable) : ElementKind()
class MediaFileMenuCallback(@JvmField val c: Hashable) : ElementKind()
class PlanDialogBinding(@JvmField val c: Hashable) : ElementKind()
class CompositeElement(@JvmField val c: Hashable) : ElementKind()
class ReferenceElement(@JvmField val c: Hashable) : ElementKind()
class ActivityCompanion(@JvmField val c: Hashable) : ElementKind()

class HashedLeaf(@JvmField val c: Hashable) : HashedNode()
class HashedGroup(@JvmField val c: Hashable) : HashedNode()

class DirectLink(@JvmField val c: Hashable) : LinkNode()
class IndirectLink(@JvmField val c: Hashable) : LinkNode()

class FixedListNode(@JvmField val c: Hashable) : ListNode()
class DynamicListNode(@JvmField val c: Hashable) : ListNode()

class BasicTypeNode(@JvmField val c: Hashable) : TypeNode()
class ExtendedTypeNode(@JvmField val c: Hashable) : TypeNode()
class NestedTypeNode(@JvmField val c: Hashable) : TypeNode()
class LinkedTypeNode(@JvmField val c: Hashable) : TypeNode()
class InlineTypeNode(@JvmField val c: Hashable) : TypeNode()
class ExternalTypeNode(@JvmField val c: Hashable) : TypeNode()
class MappedTypeNode(@JvmField val c: Hashable) : TypeNode()
class ListedTypeNode(@JvmField val c: Hashable) : TypeNode()

class StaticValue(@JvmField val c: Hashable) : ValueNode()
class BoundValue(@JvmField val c: Hashable) : ValueNode()
class ComputedValue(@JvmField val c: Hashable) : ValueNode()

// Hashed parts that PageLayout, PairedNode and CachedHashHolder sum.
interface BannerAdapter : Hashable
interface SideItem : Hashable
interface PredicateFilter : Hashable
interface PairedValue : Hashable
interface HashSource : Hashable

/** The value a ValueWrapper holds. */
interface Value

abstract class BaseHolder

// Shared constants of the nodes above: a kind number and a second int, held as given.
class BranchCompanion(@JvmField val kind: Int, @JvmField val extra: Int)
class ContainerCompanion(@JvmField val kind: Int, @JvmField val extra: Int)
class IndexedCompanion(@JvmField val kind: Int, @JvmField val extra: Int)
class KeyedCompanion(@JvmField val kind: Int, @JvmField val extra: Int)
class ValueCompanion(@JvmField val kind: Int, @JvmField val extra: Int)
class ValueState(@JvmField val kind: Int, @JvmField val extra: Int)
class PairFactory(@JvmField val kind: Int)
class WrapperFactory(@JvmField val kind: Int)
