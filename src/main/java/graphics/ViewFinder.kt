package graphics

import androidx.media3.common.util.GlUtil

/** GL error checks used by app.shader.ShaderProgram; media3's GlUtil does the work. */
object ViewFinder {
    @JvmStatic
    fun checkGlError() = GlUtil.checkGlError()

    /** Throws GlUtil.GlException with [message] unless [condition] holds. */
    @JvmStatic
    fun checkGlCondition(condition: Boolean, message: String) = GlUtil.checkGlException(condition, message)
}
