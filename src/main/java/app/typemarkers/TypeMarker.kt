package app.typemarkers

/** Any type a type checker works on. */
interface TypeMarker
