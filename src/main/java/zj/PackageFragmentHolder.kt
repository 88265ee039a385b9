package zj

interface PackageView {
    fun getFragments(): List<Any?>
}

interface PackageModule {
    fun getPackage(fqName: Any): PackageView
}

/** A package of a module. */
interface PackageFragmentHolder {
    val module: PackageModule
    val fqName: Any
}
