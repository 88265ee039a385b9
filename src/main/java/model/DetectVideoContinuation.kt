package model

/** The values of an enum field of layout JSON, by their JSON names. */
object DetectVideoContinuation {
    @JvmField
    val fromString: (Any?) -> Any? = { name -> name as? String }
}
