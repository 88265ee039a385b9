package app.browser

import java.io.File
import kotlin.jvm.internal.Ref

// The steps of checkUrlSize: the callback gets the checked value and its length in bytes.

/** A local file: its length (0 when it does not exist). */
internal fun handleLocalPath(path: String, r: (Any?, Long) -> Unit) = r(path, File(path).length())

/** An empty Content-Length header: length 0. */
internal fun invokeWithEmptyLength(r: (Any?, Long) -> Unit, obj: Ref.ObjectRef<*>) = r(obj.element, 0L)

/** The first Content-Length value; a value that is no number throws NumberFormatException. */
internal fun parseLong(r: (Any?, Long) -> Unit, obj: Ref.ObjectRef<*>, lengths: Ref.ObjectRef<Any?>) =
    r(obj.element, (lengths.element as List<*>)[0].toString().toLong())
