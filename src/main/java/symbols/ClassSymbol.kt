package symbols

/** A class symbol that ModelOperations resolves to a type reference. */
interface ClassSymbol
