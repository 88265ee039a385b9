package xj

/** The built-ins of the JVM platform. */
interface JvmBuiltIns

/** Makes the JVM built-ins once: [initializer] is cleared after use. */
class JvmBuiltInsHolder(var initializer: (() -> JvmBuiltIns)?)
