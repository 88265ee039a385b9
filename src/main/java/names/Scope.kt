package names

/** The class an annotation, enum entry or class literal names (ClassId is one). */
interface Scope
