/*
 * Gives MMKV's native methods a JVM implementation, so MMKV can be used in tests off the device.
 * The companion answers the static native calls with fixed results. Each instance method sends
 * every encode to put and every decode to get, and ignores the handle. So all MMKV instances share
 * one map.
 */
package apptest

import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel
import java.util.Collections
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.ReflectionHelpers

/**
 * Host: MMKV's native library is built for Android devices, not for this JVM. A test that needs
 * MMKV (@Config(shadows = [JvmMmkv::class], instrumentedPackages = ["com.tencent.mmkv"])) gets its
 * native part from here: the default store keeps its values in memory for the test's process.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
@Implements(MMKV::class, isInAndroidSdk = false)
class JvmMmkv {
    companion object {
        /**
         * One map for every handle and every instance. It is synchronized so calls from several
         * threads can share it.
         */
        private val values: MutableMap<String, Any?> = Collections.synchronizedMap(HashMap())

        @Implementation @JvmStatic
        fun doInitialize(root: String, cache: String?, loader: MMKV.LibLoader?, level: MMKVLogLevel?, redirect: Boolean): String {
            // Writes root into MMKV's static rootDir field and returns it as the result of the
            // native call.
            ReflectionHelpers.setStaticField(MMKV::class.java, "rootDir", root)
            return root
        }

        @Implementation @JvmStatic
        fun setCallbackHandler(log: Boolean, handler: Boolean) {}

        @Implementation @JvmStatic
        fun getDefaultMMKV(mode: Int, key: String?) = 1L

        @Implementation @JvmStatic
        fun checkProcessMode(handle: Long) = true
    }

    /**
     * Stores the value, null included, and reports success with true.
     */
    private fun put(key: String, value: Any?) = true.also { values[key] = value }
    /**
     * A key stored as null returns null, not default. The cast is unchecked, so decoding under
     * another type fails at the caller. For example, encodeInt("k", 1) followed by decodeBool("k",
     * false) throws ClassCastException instead of returning false.
     */
    private fun <T> get(key: String, default: T): T = if (key in values) values[key] as T else default

    @Implementation fun encodeBool(h: Long, key: String, value: Boolean) = put(key, value)
    @Implementation fun decodeBool(h: Long, key: String, default: Boolean) = get(key, default)
    @Implementation fun encodeInt(h: Long, key: String, value: Int) = put(key, value)
    @Implementation fun decodeInt(h: Long, key: String, default: Int) = get(key, default)
    @Implementation fun encodeLong(h: Long, key: String, value: Long) = put(key, value)
    @Implementation fun decodeLong(h: Long, key: String, default: Long) = get(key, default)
    @Implementation fun encodeFloat(h: Long, key: String, value: Float) = put(key, value)
    @Implementation fun decodeFloat(h: Long, key: String, default: Float) = get(key, default)
    @Implementation fun encodeDouble(h: Long, key: String, value: Double) = put(key, value)
    @Implementation fun decodeDouble(h: Long, key: String, default: Double) = get(key, default)
    @Implementation fun encodeString(h: Long, key: String, value: String?) = put(key, value)
    @Implementation fun decodeString(h: Long, key: String, default: String?) = get(key, default)
    /**
     * A string set is kept as the array passed in. decodeStringSet returns null for a missing key.
     */
    @Implementation fun encodeSet(h: Long, key: String, value: Array<String>?) = put(key, value)
    @Implementation fun decodeStringSet(h: Long, key: String) = get<Array<String>?>(key, null)
    @Implementation fun encodeBytes(h: Long, key: String, value: ByteArray?) = put(key, value)
    @Implementation fun decodeBytes(h: Long, key: String) = get<ByteArray?>(key, null)
    @Implementation fun containsKey(h: Long, key: String) = key in values
    /**
     * After removal, containsKey is false and each decode returns its default.
     */
    @Implementation fun removeValueForKey(h: Long, key: String) { values.remove(key) }
}
