/*
 * Routes the outcome of one asynchronous step either to an ad session, which then starts loading
 * with bid parameters and a timeout, or to a formatter, which is told whether initialization
 * succeeded. Failure on the session path cancels its timeout, marks it failed and reports code
 * -10002 with the message.
 */
package ads.bidding

import android.content.Context
import android.net.ConnectivityManager
import com.android.billingclient.api.a_2
import app.ads2.AdManager
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Timer
import kotlin.math.ceil

// sortOrder 0: callback is an ad session; otherwise it is a formatter
class StateCallback(
    val callback: Any,
    val sortOrder: Int
) : ResultCallback {

    override  fun onSuccess() {
        when (sortOrder) {
            0 -> {
                val session = callback as AbstractAdSession
                val pending = LoadState.OM_PENDING
                // The state becomes pending before the network check, so it is already pending
                // when notifyError runs.
                session.state = pending
                val context = AdManager.appContext()
                // A missing context or an exception from the connectivity service counts as no
                // network.
                val available = if (context != null) {
                    try {
                        val connectivityManager =
                            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        connectivityManager.activeNetworkInfo?.isAvailable ?: false
                    } catch (e: Exception) {
                        e.printStackTrace()
                        false
                    }
                } else {
                    false
                }
                if (!available) {
                    session.notifyError(-10001, "ERROR_NO_NETWORK")
                } else {
                    session.loadStartTime = System.currentTimeMillis()
                    // Both bid keys start empty and are overwritten only when a unit id or a
                    // positive floor price exists.
                    val params = a_2.B("B5EuFfynF", "", "JZnPayvI", "")
                    params.put("B3BpQ6zPg", "")
                    val unitId = session.adConfig?.unitInfo?.unitId
                    if (unitId != null) {
                        params.put("B5EuFfynF", unitId)
                    }
                    val floorPrice = session.floorPrice
                    if (floorPrice > 0.0) {
                        // Converts the floor price to hundredths, rounding up: 1.234 becomes 123.4
                        // and then 124. Building the BigDecimal from the string avoids double
                        // artifacts such as 0.29 × 100 giving 28.999999999999996. The result is
                        // the value RewardedAdLoader divides by 100.
                        params.put("JZnPayvI", BigDecimal(floorPrice.toString()).movePointRight(2).setScale(0, RoundingMode.CEILING).toInt().toString())
                        params.put("B3BpQ6zPg", floorPrice.toString())
                    }
                    session.startLoad(params)
                    // Arm the timeout only while the session is still pending
                    if (session.state == pending) {
                        session.timer?.cancel()
                        session.timer = null
                        val timer = Timer()
                        session.timer = timer
                        timer.schedule(TimeoutTask(session, 0), session.timeoutMillis)
                    }
                }
            }
            else -> (callback as PriceFormatter).onInitFinished(true, "")
        }
    }

    override  fun onFailure(s1: String) {
        when (sortOrder) {
            0 -> {
                val session = callback as AbstractAdSession
                // Cancelling the timer first keeps a late timeout from firing on a session that
                // has already failed.
                session.timer?.cancel()
                session.timer = null
                session.state = LoadState.OM_FAILED
                session.listener?.d(session, session.eventData, -10002, s1)
            }
            else -> (callback as PriceFormatter).onInitFinished(false, s1)
        }
    }
}
