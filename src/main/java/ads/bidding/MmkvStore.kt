/*
 * Keeps one lazily created MMKV instance and offers string reads and writes that never throw. The
 * instance is set up once under a lock, and the atomic flag keeps only one MMKV.initialize attempt
 * running at a time.
 */
package ads.bidding

import android.text.TextUtils
import com.tencent.mmkv.MMKV
import app.ads2.AdManager
import java.util.concurrent.atomic.AtomicBoolean

internal object MmkvStore {
    @Volatile @JvmField
    var mmkv: MMKV? = null
    val initialized = AtomicBoolean(false)


    /**
     * 获取 MMKV 实例，未初始化时先通过 AdManager 上下文初始化
     */
    fun getMmkv(): MMKV? {
        if (mmkv == null) {
            synchronized(MmkvStore::class.java) {
                if (mmkv == null) {
                    // Initialization is attempted only while the flag is false. If there is no app
                    // context, initMmkv leaves the flag false, so a later call can try again.
                    if (!initialized.get()) initMmkv()
                    mmkv = MMKV.defaultMMKV()
                }
            }
        }
        return mmkv
    }

    /**
     * 根据 key 读取字符串
     */
    @JvmStatic fun decodeString(key: String?): String {
        if (TextUtils.isEmpty(key)) return ""
        // A null instance, a missing key or any exception all return the empty string.
        return  runCatching {
            getMmkv()!!.decodeString(key, "")!!
        }.getOrDefault("")
    }

    /**
     * 写入字符串
     */
    @JvmStatic fun encodeString(key: String?, value: String?) {
        if (TextUtils.isEmpty(key)) return

            // A failed write is discarded silently; the caller gets no signal.
            runCatching {
                getMmkv()!!.encode(key, value)
            }
    }

    /**
     * 通过 AdManager 初始化 MMKV
     */
    fun initMmkv() {

        AdManager.appContext()?.let { ctx ->
            if (initialized.compareAndSet(false, true)) {
                        // A failed initialize resets the flag, so the next getMmkv retries instead
                        // of assuming success.
                        runCatching { MMKV.initialize(ctx) }
                            .onFailure {
                                initialized.set(false)
                            }
            }
        }

    }
}
