/*
 * Checks that SystemPropertyUtil returns defaults when a property is unset and reads a value
 * overridden through Robolectric's ShadowSystemProperties.
 */
package app.browser

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemProperties

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SystemPropertyUtilTest : apptest.AppProcess() {
    @Test
    fun readsPropertiesThroughReflectionWithDefaults() {
        // wifi.interface is not set yet, so the default wlan0 comes back.
        assertEquals("wlan0", SystemPropertyUtil.getWifiInterfaceName())
        assertFalse(SystemPropertyUtil.isMiuiRom())
        // The value is padded with spaces, and the read returns it trimmed.
        ShadowSystemProperties.override("wifi.interface", " eth1 ")
        assertEquals("eth1", SystemPropertyUtil.getWifiInterfaceName())
    }
}
