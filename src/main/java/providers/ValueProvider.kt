package providers

import com.google.gson.Gson
import com.tencent.mmkv.MMKV

/**
 * Lazy initializer for PrefsStore: id 15 gives the default MMKV store, id 16 the Gson instance.
 */
class ValueProvider(private val id: Int) : () -> Any {
    override fun invoke(): Any = when (id) {
        15 -> MMKV.defaultMMKV()
        16 -> Gson()
        else -> throw IllegalArgumentException("unknown provider $id")
    }
}
