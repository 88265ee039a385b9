/*
 * Adapts either a file stream or a byte sink to the OutputStream interface, choosing the target on
 * every call from a mode fixed at construction. Each write and flush casts the delegate to the
 * type that its mode implies, so the mode and the delegate must stay paired exactly as the two
 * constructors set them.
 */
package app.datastore.internal

import bytes.ByteSink
import java.io.FileOutputStream
import java.io.OutputStream

// Mode 0 writes to a file stream, mode 1 to a byte sink; closing is always a no-op.
class DelegatingOutputStream : OutputStream {
    val mode: Int
    val delegate: Any

    constructor(sink: ByteSink) : super() {
        mode = 1
        delegate = sink
    }

    constructor(fileOutputStream: FileOutputStream) : super() {
        mode = 0
        delegate = fileOutputStream
    }

    /**
     * In mode 1 the base class turns this into write(b, 0, b.size), which reaches writeRange on
     * the sink below.
     */
    override fun write(b: ByteArray) {
        when (mode) {
            0 -> (delegate as FileOutputStream).write(b)
            else -> super.write(b)
        }
    }

    override fun write(b: ByteArray, off: Int, len: Int) {
        when (mode) {
            0 -> (delegate as FileOutputStream).write(b, off, len)
            else -> (delegate as ByteSink).writeRange(off, len, b)
        }
    }

    override fun write(b: Int) {
        when (mode) {
            0 -> (delegate as FileOutputStream).write(b)
            else -> (delegate as ByteSink).writeByte(b)
        }
    }

    override fun close() {}

    override fun flush() {
        when (mode) {
            0 -> (delegate as FileOutputStream).flush()
            else -> return
        }
    }

    override fun toString(): String {
        return when (mode) {
            1 -> "${delegate as ByteSink}.outputStream()"
            else -> super.toString()
        }
    }
}
