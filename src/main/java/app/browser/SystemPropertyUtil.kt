/*
 * Reads Android system properties by reflection: the init block looks up SystemProperties.get
 * once, and each reader returns a default when that lookup failed or the call throws.
 */
package app.browser

import java.lang.reflect.Method

object SystemPropertyUtil {

    val systemPropertyGet: Method?

    init {
        var clazz: Class<*>? = null
        try {
            // Tries the current class loader first, then the system class loader; if both fail the
            // method stays null.
            clazz = Class.forName("android.os.SystemProperties")
        } catch (e: ClassNotFoundException) {
            try {
                clazz = ClassLoader.getSystemClassLoader()
                    .loadClass("android.os.SystemProperties")
            } catch (ignored: ClassNotFoundException) {
            }
        }
        var method: Method? = null
        if (clazz != null) {
            try {
                method = clazz.getMethod("get", String::class.java)
            } catch (ignored: Exception) {
            }
        }
        systemPropertyGet = method
    }

    fun getWifiInterfaceName(): String {
        val name = "wlan0"
        if (systemPropertyGet == null) return name
        // A null result fails the cast and the catch returns wlan0; a blank value also gives
        // wlan0.
        return try {
            (systemPropertyGet.invoke(null, "wifi.interface") as String)
                .trim { it <= ' ' }
                .takeIf { it.isNotEmpty() }
                ?: name
        } catch (e: Exception) {
            name
        }
    }

    fun isMiuiRom(): Boolean {
        if (systemPropertyGet == null) return false
        return try {
            // True only when the property exists and is not blank after trimming.
            systemPropertyGet.invoke(null, "ro.miui.ui.version.name")
                ?.toString()
                ?.trim { it <= ' ' }
                .orEmpty()
                .isNotEmpty()
        } catch (e: Exception) {
            false
        }
    }
}
