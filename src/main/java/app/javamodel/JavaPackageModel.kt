package app.javamodel

/** A Java package read from the class path. */
interface JavaPackageModel {
    val fqName: Any
}
