/*
 * Handles a tap on the stay setting. Kind 0 launches ResetFlagCoroutine and any other kind
 * launches StateRefreshCoroutine on AppScope, and both then report ED_Stay_setting. The report
 * says "on" when enabledFlag is false, read right after the launch without waiting for the
 * coroutine.
 */
package app.download.callbacks

import app.browser.AppScope
import app.report.EventReporter
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class StaySettingToggle(
    private val enabledFlag: Ref.BooleanRef,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when(kind) {
            0 -> {
                AppScope.scope.launch(block = ResetFlagCoroutine())
                EventReporter.reportEventWithArg(
                    event = "ED_Stay_setting",
                    arg = if (!enabledFlag.element) "on" else "off"
                )
            }
            else -> {
                AppScope.scope.launch(block = StateRefreshCoroutine())
                EventReporter.reportEventWithArg(
                    event = "ED_Stay_setting",
                    arg = if (!enabledFlag.element) "on" else "off"
                )
            }
        }
    }
}
