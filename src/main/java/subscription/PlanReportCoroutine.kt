/*
 * Reads the stored plan list and finds the entries whose goodsId matches productId. It logs one
 * analytics event for each match, chosen by its monthType.
 */
package subscription

import app.browser.PrefsStore
import app.report.EventReporter

internal suspend fun planReportCoroutine(productId: String?) {
        val goodsStr = PrefsStore.getObject("aHjaFKTtLS", PlanListToken())
        // A missing stored list counts as empty, so nothing is logged.
        val goods = goodsStr ?: emptyList()

        if (goods.isNotEmpty()) {
            goods.toString()
            goods.forEach { item ->
                if (item.goodsId == productId) {
                    // Per the event names, 0 is week, 1 month, 3 quarter and 12 year; any other
                    // value logs nothing.
                    when (item.monthType) {
                        1 -> EventReporter.logEvent("ED_subs_plan_month", null)
                        3 -> EventReporter.logEvent("ED_subs_plan_quarter", null)
                        12 -> EventReporter.logEvent("ED_subs_plan_year", null)
                        0 -> EventReporter.logEvent("ED_subs_plan_week", null)
                        else -> {}
                    }
                }
            }
        }
}
