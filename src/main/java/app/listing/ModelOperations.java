/*
 * Declares, without implementing, the operations over the listing's ref types: Ref, BaseRef,
 * LinkedRef, ChainedRef, AliasRef, ParameterRef, RefMarker and RefHolder. They answer with flags,
 * counts, indexed elements or types from the descriptors, symbols and types packages. LinkedRef
 * and ChainedRef both extend BaseRef, and BaseRef extends Ref, so a method declared on a wider
 * type also accepts the narrower ones. RefList is the RefHolder implementation shown alongside, so
 * it can be passed to the RefHolder methods here.
 */
package app.listing;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import descriptors.DescriptorSet;
import descriptors.TypeProjection;
import symbols.ClassSymbol;
import types.Annotations;
import types.Builtins;
import types.KotlinType;
import types.MemberScope;
import types.SimpleType;
import types.TypeMapping;
import types.TypeRef;

public interface ModelOperations {
    KotlinType resolveAlias(AliasRef aliasRef);

    boolean isArray(Ref ref);

    boolean isAbstract(RefMarker refMarker);

    boolean isNullable(BaseRef baseRef);

    boolean isConstructor(RefMarker refMarker);

    KotlinType getDefaultFormat(ChainedRef chainedRef);

    KotlinType getFormat(AliasRef aliasRef);

    boolean isRequired(BaseRef baseRef);

    Builtins getBuiltins(Ref ref);

    ProjectionKind getParameterKind(ParameterRef parameterRef);

    SimpleType getSimpleType(TypeRef typeRef);

    boolean isEnum(RefMarker refMarker);

    SimpleType getExpandedType(LinkedRef linkedRef);

    boolean isVisible(BaseRef baseRef);

    boolean isFinal(RefMarker refMarker);

    KotlinType getOuterType(Ref ref);

    SimpleType getSupertype(Ref ref);

    KotlinType getDescriptor(BaseRef baseRef);

    KotlinType getUnderlying(Ref ref);

    boolean isUnderlyingNullable(SimpleType simpleType);

    Ref getCorrespondingType(Ref ref);

    boolean isParameterOf(ParameterRef parameterRef, RefMarker refMarker);

    boolean isHidden(RefMarker refMarker);

    BaseRef copy(BaseRef baseRef);

    ProjectionKind getProjectionKind(TypeRef typeRef);

    TypeRef getArgument(RefHolder refHolder, int index);

    boolean isInline(RefMarker refMarker);

    KotlinType withNullability(BaseRef baseRef, boolean nullable);

    boolean isStable(BaseRef baseRef);

    KotlinType getTypeAlias(Ref ref);

    int getArgumentCount(RefHolder refHolder);

    boolean isPrimitive(Ref ref);

    /**
     * asRefHolder and asLinkedRef give a BaseRef its other views, which the RefHolder and
     * LinkedRef methods here take as arguments.
     */
    RefHolder asRefHolder(BaseRef baseRef);

    TypeRef getTypeArgument(Ref ref, int index);

    int getVariance(Ref ref);

    boolean isFunctionType(LinkedRef linkedRef);

    boolean isSameType(BaseRef baseRef, BaseRef other);

    boolean isExpanded(LinkedRef linkedRef);

    boolean isInterface(RefMarker refMarker);

    Annotations getAnnotations(BaseRef baseRef);

    boolean isInvariant(TypeRef typeRef);

    boolean isStar(Ref ref);

    MemberScope getContainingClass(Ref ref);

    /**
     * A raw List, like the raw Collection results below, has no element type, so callers must cast
     * each element and the compiler checks nothing.
     */
    List getMembers(RefMarker refMarker);

    DescriptorSet getReplacement(BaseRef baseRef);

    boolean isResolved(BaseRef baseRef);

    void prepare(BaseRef baseRef);

    TypeProjection getReturnType(LinkedRef linkedRef);

    /**
     * Takes the concrete ArrayList class, so a caller holding some other List must copy it into an
     * ArrayList first.
     */
    SimpleType combine(ArrayList types);

    void attach(BaseRef baseRef, RefMarker refMarker);

    ParameterRef getParameter(RefMarker refMarker, int index);

    LinkedRef asLinkedRef(BaseRef baseRef);

    TypeRef getArgumentAt(BaseRef baseRef, int index);

    void release(BaseRef baseRef);

    MemberScope getMemberScope(BaseRef baseRef);

    int getParameterCount(RefMarker refMarker);

    List getNested(Ref ref);

    ClassifierDescriptor getClassifierDescriptor(LinkedRef linkedRef);

    boolean isSameMarker(RefMarker refMarker, RefMarker other);

    TypeMapping getBuiltinTypeMapping(Ref ref);

    boolean isDeprecated(Ref ref);

    Collection getAllMembers(BaseRef baseRef);

    TypeRef getTypeRef(ClassSymbol classSymbol);

    void check(Ref ref);

    Collection getEffectiveTypeParameters(RefMarker refMarker);
}
