package app.shader

/** media3's GL error, thrown by the ViewFinder checks. */
typealias GlException = androidx.media3.common.util.GlUtil.GlException

/** An active vertex attribute of a linked ShaderProgram: its name and location. */
class ShaderAttribute(val name: String, val location: Int)

/** An active uniform of a linked ShaderProgram; [size] is its element count (1 unless an array). */
class ShaderUniform(val name: String, val location: Int, val size: Int)
