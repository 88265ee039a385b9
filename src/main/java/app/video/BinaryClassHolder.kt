/*
 * Holds the constructor argument in the public JVM field binaryClass.
 */
package app.video

class BinaryClassHolder(kotlinJvmBinaryClass: dk.c_2) : androidx.appcompat.app.b_2() {

    @JvmField
    val binaryClass: d0_2 = kotlinJvmBinaryClass
}
