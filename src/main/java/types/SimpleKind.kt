package types

import app.util2.AppHelper
import checker.RefinerHolder
import descriptors.DescriptorHolder
import descriptors.ParameterNode
import scopes.ScopeHolder

/** The attributes of a type; an empty set adds nothing. */
interface SpecAttributes {
    fun isEmpty(): Boolean
}

/** The constructor of a type: its classifier and its type parameters. */
interface ConstructorHolder {
    val declarationDescriptor: DescriptorHolder?
    val parameters: List<ParameterNode>
}

interface IntersectionHolder : ConstructorHolder {
    val types: Collection<UpperBoundType>
}

interface UpperBoundType {
    val constructor: ConstructorHolder
}

interface UnwrappedKind : UpperBoundType

interface SimpleKind : UnwrappedKind {
    val memberScope: ScopeHolder
}

class SimpleKindImpl(
    override val constructor: ConstructorHolder,
    val arguments: List<Any?>,
    val isMarkedNullable: Boolean,
    override val memberScope: ScopeHolder,
    val refinedTypeFactory: (RefinerHolder) -> SimpleKind?
) : SimpleKind

class AttributedSimpleKind(val delegate: SimpleKind, val attributes: SpecAttributes) : SimpleKind by delegate

class FlexibleKindImpl(val lowerBound: SimpleKind, val upperBound: SimpleKind) : UnwrappedKind {
    override val constructor: ConstructorHolder get() = lowerBound.constructor
}

class TypeProjection(val type: UpperBoundType, val variance: Variance)

enum class Variance(val allowsOutPosition: Boolean) { INVARIANT(true), IN_VARIANCE(false), OUT_VARIANCE(true) }

/** How a type is used where it is erased. */
interface ProjectionAttr

/** Erases type parameters to their upper bounds. */
interface EraserHolder

/** Rebuilds a type for a refiner, keeping its member scope. */
class ScopeRefiner(
    private val arguments: List<Any?>,
    private val memberScope: ScopeHolder,
    private val attributes: SpecAttributes,
    private val constructor: ConstructorHolder,
    private val isMarkedNullable: Boolean
) : (RefinerHolder) -> SimpleKind? {
    override fun invoke(refiner: RefinerHolder): SimpleKind =
        AppHelper.createSimpleTypeWithScope(arguments, memberScope, attributes, constructor, isMarkedNullable)
}

/** Rebuilds a type for a refiner, computing its member scope again. */
class RefinedFactory(
    private val arguments: List<Any?>,
    private val attributes: SpecAttributes,
    private val constructor: ConstructorHolder,
    private val isMarkedNullable: Boolean
) : (RefinerHolder) -> SimpleKind? {
    override fun invoke(refiner: RefinerHolder): SimpleKind =
        AppHelper.computeMemberScopeType(attributes, constructor, arguments, isMarkedNullable, refiner)
}

object ProjectionUtils {
    /** A star projection: out the parameter's own type. */
    fun starProjection(parameter: ParameterNode, attr: ProjectionAttr): TypeProjection =
        TypeProjection(parameter.defaultType, Variance.OUT_VARIANCE)
}

object SubstitutionFactory {
    /** Each type parameter of the constructor bound to its argument, in order. */
    fun create(constructor: ConstructorHolder, arguments: List<Any?>): Map<ParameterNode, Any?> =
        constructor.parameters.zip(arguments).toMap()
}
