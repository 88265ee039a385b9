package lookup

/** Gives the element class of an array type. */
typealias ElementClassifier = () -> kotlin.reflect.KClass<*>
