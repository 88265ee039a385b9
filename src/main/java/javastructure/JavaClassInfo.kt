package javastructure

interface JavaClassInfo {
    fun isEnum(): Boolean
}

/** A type parameter of a Java declaration. */
interface JavaTypeParameter
