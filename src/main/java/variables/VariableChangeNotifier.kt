package variables

/** Tells its listeners the name of each variable that changes. */
interface VariableChangeNotifier {
    val listeners: Any
}

interface DeclarationNotifier {
    val listeners: Any
}
