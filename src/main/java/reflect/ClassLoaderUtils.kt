package reflect

object ClassLoaderUtils {
    /** The class's loader; the system loader for bootstrap classes. */
    fun safeClassLoader(cls: Class<*>): ClassLoader = cls.classLoader ?: ClassLoader.getSystemClassLoader()
}
