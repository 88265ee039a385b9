package app.annotations

/** The annotations on a declaration. */
interface Annotations
