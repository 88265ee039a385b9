/*
 * Builds, once at construction, a JSON of app and device details, a timestamp, a random nonce and
 * a signature over all three. intercept then attaches these same values as headers to every
 * request passing through the instance, so all requests from one instance share the same timestamp
 * and nonce. If construction throws partway, the remaining fields keep their defaults (empty
 * strings or 0), and those defaults are still sent as headers.
 */
package ads.bidding

import android.content.res.Resources
import android.os.Build
import android.text.TextUtils
import app.text.AdSdkConfig
import com.bumptech.glide.c_2
import app.ads2.AdManager
import org.json.JSONObject
import okhttp3.Interceptor as b0_2
import okhttp3.Interceptor.Chain as a0_2
import okhttp3.Response as s0_2
import java.util.Locale
import java.util.Random
import java.util.TreeMap

internal class SignInterceptor : b0_2 {
    var extraData = ""
    var baseParams = ""
    var timestamp: Long = 0
    var nonce = ""
    var sign = ""

    init {
        try {
            val context = AdManager.appContext()
            val jsonObject = JSONObject()
            // The app id goes both into the JSON and, in intercept, into the x-request-bundle
            // header.
            extraData = AdSdkConfig.appId
            jsonObject.put("xu8z", 2)
            jsonObject.put("junh", extraData)
            jsonObject.put("orwa", Build.BRAND.lowercase(Locale.ENGLISH))
            jsonObject.put("oo7t", Build.MODEL)
            jsonObject.put("wnad", Build.VERSION.SDK_INT.toString())
            jsonObject.put("wnad", Build.VERSION.SDK_INT)
            jsonObject.put("jkrr", Build.VERSION.RELEASE)
            val config = Resources.getSystem().configuration
            val firstLocale = config.locales[0]
            val systemLocale = if (config.locales.isEmpty) firstLocale else config.locales[0]
            jsonObject.put("sa2t", systemLocale.language)
            jsonObject.put("pxp4", c_2.N(context))
            // The version lookup runs only while c_2.j is still 0. A successful read stores it, so
            // later instances skip the package manager; a lookup failure is swallowed and the
            // stored value stays 0.
            if (c_2.j == 0 && context != null) {
                try {
                    val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                    if (c_2.j == 0) {
                        val versionCode = packageInfo.versionCode
                        if (versionCode != 0) {
                            c_2.j = versionCode
                        }
                    }
                    if (TextUtils.isEmpty(c_2.i) && !TextUtils.isEmpty(packageInfo.versionName)) {
                        c_2.i = packageInfo.versionName
                    }
                } catch (e: Throwable) {
                }
            }
            jsonObject.put("q6wg", c_2.j)
            jsonObject.put("ozfw", if (context != null) context.packageName else "")
            jsonObject.put("twek", c_2.b(context))
            jsonObject.put("t6io", "")
            jsonObject.put("cpi2", "")
            jsonObject.put("idl8", "1.9.0.1")
            jsonObject.put("l1bu", 101090001)
            jsonObject.put("bdxc", 1)
            // Screen width and height are read from the system display metrics only when the
            // stored values are not positive, and are written back for reuse.
            var screenWidth = c_2.e
            if (screenWidth <= 0) {
                screenWidth = Resources.getSystem().displayMetrics.widthPixels
                c_2.e = screenWidth
            }
            jsonObject.put("screen_width", screenWidth)
            var screenHeight = c_2.d
            if (screenHeight <= 0) {
                screenHeight = Resources.getSystem().displayMetrics.heightPixels
                c_2.d = screenHeight
            }
            jsonObject.put("screen_height", screenHeight)
            baseParams = jsonObject.toString()
            // Milliseconds at construction time; the same value is sent with every later request.
            timestamp = System.currentTimeMillis()

            val random = Random()
            val sb = StringBuilder(10)
            // Ten characters, each picked from the 62 digits and ASCII letters.
            for (charCount in 0..9) {
                val randomIndex = random.nextInt(62)
                val randomChar = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"[randomIndex]
                sb.append(randomChar)
            }
            nonce = sb.toString()

            // TreeMap sorts the keys, so the signed string is always base, nonce, timestamp in
            // that order. For example, with nonce abc and timestamp 5 it becomes
            // "base=<json>&nonce=abc&timestamp=5&key=" followed by the secret.
            val treeMap = TreeMap<String, Any?>()
            treeMap.put("base", baseParams)
            treeMap.put("nonce", nonce)
            treeMap.put("timestamp", timestamp)

            val sb2 = StringBuilder()
            for ((key, value) in treeMap.entries) {
                if (!TextUtils.isEmpty(key) && key == "content") {
                } else {
                    sb2.append(key)
                    sb2.append("=")
                    sb2.append(value)
                    sb2.append("&")
                }
            }
            sb2.append("key").append("=").append(AdSdkConfig.signSecret)
            // Upper-casing with the English locale keeps the result independent of the device
            // language. A null result leaves sign empty.
            sign = c_2.c(sb2.toString())?.uppercase(Locale.ENGLISH) ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun intercept(chain: a0_2): s0_2 {
        val realChain = chain
        val original = realChain.request()
        val builder = original.newBuilder()
        // OkHttp's header replaces any existing header with the same name, so these values
        // override whatever the caller set.
        builder.header("base", baseParams)
        builder.header("timestamp", timestamp.toString())
        builder.header("nonce", nonce)
        builder.header("sign", sign)

        val extraHeader = ""
        if (!TextUtils.isEmpty(extraHeader)) {
            builder.header("x-forwarded-for", extraHeader)
        }

        val packageName = extraData
        // The bundle header is sent only when the app id is non-empty.
        if (!TextUtils.isEmpty(packageName)) {
            builder.header("x-request-bundle", packageName)
        }

        return realChain.proceed(builder.build())
    }

}
