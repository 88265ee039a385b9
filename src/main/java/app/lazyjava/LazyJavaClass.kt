package app.lazyjava

import app.descriptors.ClassDescriptor
import app.javamodel.JavaPackageModel
import com.facebook.d_2

/** A Java class resolved on demand in [context]. */
open class LazyJavaClass(
    val context: d_2,
    val containingDeclaration: Any?,
    val jClass: Any?,
    val outerClass: ClassDescriptor?
)

interface LazyJavaPackage {
    val jPackage: JavaPackageModel
}

/** The members of a Java package, resolved on demand. */
class LazyJavaPackageScope(val context: d_2, val jPackage: JavaPackageModel)
