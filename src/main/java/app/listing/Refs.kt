package app.listing

/** Marker views of a type reference that ModelOperations queries. */
interface Ref

interface AliasRef

interface ParameterRef

interface ClassifierDescriptor

/** Variance of a type argument or parameter. */
enum class ProjectionKind { IN, OUT, INVARIANT }
