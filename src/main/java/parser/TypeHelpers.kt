/*
 * Supplies ready TypeHelper checks, each an instance test on the value read from JSON.
 */
package parser

import org.json.JSONArray

/** Checks that a value read from JSON has the field's type. */
fun interface TypeHelper {
    fun isTypeValid(value: Any): Boolean
}

object TypeHelpers {
    @JvmField val TYPE_HELPER_BOOLEAN = TypeHelper { it is Boolean }
    /**
     * A color passes only as an Int, so a colour still held as a string fails until a converter
     * turns it into an Int.
     */
    @JvmField val TYPE_HELPER_COLOR = TypeHelper { it is Int }
    @JvmField val TYPE_HELPER_JSON_ARRAY = TypeHelper { it is JSONArray }
    @JvmField val TYPE_HELPER_NUMBER = TypeHelper { it is Number }
    @JvmField val TYPE_HELPER_STRING = TypeHelper { it is String }
    @JvmField val TYPE_HELPER_URI = TypeHelper { it is android.net.Uri }
}
