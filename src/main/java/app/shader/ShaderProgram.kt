/*
 * ShaderProgram holds one of two kinds of data in the same fields, chosen by the constructor. The
 * GL constructor compiles and links a vertex and a fragment shader, then records each active
 * attribute and uniform both in an index-ordered array and in a name-keyed map. The five-argument
 * constructor instead stores an analytics object, three event names and a count, which the
 * companion's log functions read back. toString prints the fields as a QR description only when
 * kind is 1. The GLES20 calls act on the GL context that is current on the calling thread.
 */
package app.shader

import android.opengl.GLES20
import collections.SearchViewHolder
import com.google.android.material.datepicker.c_2
import graphics.ViewFinder
import java.io.Serializable
import matrix.QrMatrix
import qrcode.QrErrorLevel
import qrcode.QrMode
import qrcode.QrVersion

public class ShaderProgram {
  /**
   * Holds the linked GL program handle, or the count in the event form; toString prints it as the
   * mask pattern.
   */
  public var programId: Int = 0

  /**
   * Set to 0 by the GL constructor and 2 by the event constructor; toString checks for 1.
   */
  public val kind: Int
  /**
   * Holds an Array<ShaderAttribute?> in the GL form, or the should-show event name in the event
   * form.
   */
  public var attributes: Serializable? = null
  /**
   * Holds an Array<ShaderUniform?>, or the show event name.
   */
  public var uniforms: Serializable? = null
  /**
   * Holds a name-to-ShaderAttribute map, or the click event name.
   */
  public var attributeMap: Any? = null
  /**
   * Holds a name-to-ShaderUniform map, or the analytics object.
   */
  public var uniformMap: Any? = null

  @Throws(GlException::class)
  public constructor(
      vertexSource: String,
      fragmentSource: String
  ) {
    kind = 0

    // Compile vertex and fragment shaders.

    programId = GLES20.glCreateProgram()
    ViewFinder.checkGlError()
    // Both shaders must be attached before glLinkProgram, since linking uses whatever is attached
    // at that moment.
    compileShader(programId, GLES20.GL_VERTEX_SHADER, vertexSource)
    compileShader(programId, GLES20.GL_FRAGMENT_SHADER, fragmentSource)
    GLES20.glLinkProgram(programId)
    val linkStatus = IntArray(1)
    GLES20.glGetProgramiv(programId, GLES20.GL_LINK_STATUS, linkStatus, 0)
    // A failed link passes the program's info log as the message.
    ViewFinder.checkGlCondition(
        linkStatus[0] == GLES20.GL_TRUE,
        "Unable to link shader program: \n${GLES20.glGetProgramInfoLog(programId)}"
    )
    // Makes this program current, so later uniform writes go to it.
    GLES20.glUseProgram(programId)
    attributeMap = HashMap<String, ShaderAttribute>()
    val attribCountTmp = IntArray(1)
    GLES20.glGetProgramiv(programId, GLES20.GL_ACTIVE_ATTRIBUTES, attribCountTmp, 0)
    // Indexes from 0 up to the active count are the valid indexes for glGetActiveAttrib.
    attributes = arrayOfNulls<ShaderAttribute?>(attribCountTmp[0])
    for (i in (attributes as Array<ShaderAttribute?>).indices) {
      val nameLen = IntArray(1)
      // This maximum length includes the NUL terminator, so the buffer fits the longest active
      // name.
      GLES20.glGetProgramiv(programId, GLES20.GL_ACTIVE_ATTRIBUTE_MAX_LENGTH, nameLen, 0)
      val nameBuffer = ByteArray(nameLen[0])
      // The length, size and type outputs go into throwaway arrays; only the name is kept.
      GLES20.glGetActiveAttrib(
          programId,
          i,
          nameLen[0],
          IntArray(1),
          0,
          IntArray(1),
          0,
          IntArray(1),
          0,
          nameBuffer,
          0
      )
      val name = String(nameBuffer, 0, cStringLength(nameBuffer))
      // The location is looked up by name because it can differ from the active index i.
      val location = GLES20.glGetAttribLocation(programId, name)
      val sa = ShaderAttribute(name, location)
      (attributes as Array<ShaderAttribute?>)[i] = sa
      (attributeMap as MutableMap<String, ShaderAttribute>)[name] = sa
    }
    uniformMap = HashMap<String, ShaderUniform>()
    val uniformCountTmp = IntArray(1)
    GLES20.glGetProgramiv(programId, GLES20.GL_ACTIVE_UNIFORMS, uniformCountTmp, 0)
    uniforms = arrayOfNulls<ShaderUniform?>(uniformCountTmp[0])
    for (i in (uniforms as Array<ShaderUniform?>).indices) {
      val nameLen = IntArray(1)
      GLES20.glGetProgramiv(programId, GLES20.GL_ACTIVE_UNIFORM_MAX_LENGTH, nameLen, 0)
      // For an array uniform, GL reports its element count here; other uniforms report 1.
      val size = IntArray(1)
      val nameBuffer = ByteArray(nameLen[0])
      GLES20.glGetActiveUniform(
          programId,
          i,
          nameLen[0],
          IntArray(1),
          0,
          IntArray(1),
          0,
          size,
          0,
          nameBuffer,
          0
      )
      val name = String(nameBuffer, 0, cStringLength(nameBuffer))
      val location = GLES20.glGetUniformLocation(programId, name)
      val uniform = ShaderUniform(name, location, size[0])
      (uniforms as Array<ShaderUniform?>)[i] = uniform
      (uniformMap as MutableMap<String, ShaderUniform>)[uniform.name] = uniform
    }

    ViewFinder.checkGlError()
  }

  override fun toString(): String {
    return when (kind) {
        1 -> {

            buildString(/* capacity = */ 200) {
                append("<<\n")
                append(" mode: ").append(attributes as QrMode?).append("\n")
                append(" ecLevel: ").append(uniforms as QrErrorLevel?).append("\n")
                append(" version: ").append(attributeMap as QrVersion?).append("\n")
                append(" maskPattern: ").append(programId).append("\n")
                // When no matrix is stored, a literal null line is printed instead.
                if (uniformMap as QrMatrix? == null) {
                    append(" matrix: null\n")
                } else {
                    append(" matrix:\n")
                    append(uniformMap as QrMatrix?)
                }
                append(">>\n")
            }
        }
        else -> super.toString()
    }
  }

  public constructor(analytics: c_2, shouldShowEvent: String, showEvent: String, clickEvent: String,
      count: Int) {
    kind = 2
    this.uniformMap = analytics
    this.attributes = shouldShowEvent
    this.uniforms = showEvent
    this.attributeMap = clickEvent
    this.programId = count
  }

  @Throws(GlException::class)
  public fun enableAttribute(name: String): Int {
    // GL returns -1 when the name is not an active attribute of this program.
    val handle = GLES20.glGetAttribLocation(programId, name)
    GLES20.glEnableVertexAttribArray(handle)
    ViewFinder.checkGlError()
    return handle
  }

  public companion object {
    // Length of a NUL-terminated name in the buffer, or the whole buffer if no NUL is found.
    @JvmStatic
    public fun cStringLength(bytes: ByteArray): Int {
      for (i in bytes.indices) {
        if (bytes[i].toInt() == 0) {
          return i
        }
      }
      return bytes.size
    }

    @JvmStatic
    @Throws(GlException::class)
    public fun compileShader(
        programId: Int,
        shaderType: Int,
        source: String
    ) {
      val shader = GLES20.glCreateShader(shaderType)
      GLES20.glShaderSource(shader, source)
      GLES20.glCompileShader(shader)
      val compileStatus = IntArray(1)
      GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compileStatus, 0)
      // A compile failure reports the shader info log followed by the full source.
      ViewFinder.checkGlCondition(compileStatus[0] == GLES20.GL_TRUE,
    "${GLES20.glGetShaderInfoLog(shader)}, source: \n$source"
    )
      GLES20.glAttachShader(programId, shader)
      // Deleting only flags the shader; the object stays alive while attached to the program.
      GLES20.glDeleteShader(shader)
      ViewFinder.checkGlError()
    }

    @JvmStatic
    public fun logClickEvent(shaderProgram: ShaderProgram, eppId: String) {
      shaderProgram.uniformMap as c_2
      // The click event name is read from attributeMap, where the event constructor stored
      // clickEvent.
      val eventName = shaderProgram.attributeMap as String
      // Each log call sends a single parameter, epp1, set to the given id.
      val eventParams = SearchViewHolder.mapOf(Pair("epp1", eppId))
      c_2.d(eventName, eventParams)
    }

    @JvmStatic
    public fun logShouldShowEvent(shaderProgram: ShaderProgram, eppId: String) {
      shaderProgram.uniformMap as c_2
      // Reads attributes, where shouldShowEvent was stored.
      val eventName = shaderProgram.attributes as String
      val eventParams = SearchViewHolder.mapOf(Pair("epp1", eppId))
      c_2.d(eventName, eventParams)
    }

    @JvmStatic
    public fun logShowEvent(shaderProgram: ShaderProgram, eppId: String) {
      shaderProgram.uniformMap as c_2
      // Reads uniforms, where showEvent was stored.
      val eventName = shaderProgram.uniforms as String
      val eventParams = SearchViewHolder.mapOf(Pair("epp1", eppId))
      c_2.d(eventName, eventParams)
    }
  }
}
