/*
 * Each call builds a new client from a fresh builder, with a DatabaseSession and timeouts of 10,
 * 25 and 25 seconds.
 */
package ads.bidding

import pm.i0_2
import pm.j0_2
import session.DatabaseSession
import java.util.concurrent.TimeUnit

internal object HttpClientFactory : () -> j0_2 {
    override fun invoke(): j0_2 {
        val builder = i0_2()
        builder.a = DatabaseSession()
        builder.b(10, TimeUnit.SECONDS)
        builder.c(25, TimeUnit.SECONDS)
        builder.d(25, TimeUnit.SECONDS)
        return j0_2(builder)
    }
}
