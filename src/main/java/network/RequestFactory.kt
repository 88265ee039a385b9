package network

import java.io.IOException

import app.browser.HttpClient

import app.browser2.UrlUtils

import pm.i0_2
import pm.j0_2

import app.api.AssetAndTimeoutInterceptor

import app.detect.dialog.UrlState

/**
 * Builds a ValueState for a url. Type 1 builds a UrlState over an HTTP client, and type 0 builds a
 * PriceFormatter.
 */
class RequestFactory @JvmOverloads constructor(mode: Int = 0) : RequestCreator {
    @JvmField
    var type: Int = 0
    init {
        // Any mode other than 1 gives type 0, so type only ever holds 0 or 1.
        type = if (mode != 1) {
            0
        } else {
            1
        }
    }

    @Throws(IOException::class)
    override fun create(url: String?): ValueState {
        if (type != 0) {
            // Type 1 needs a non-null url. A null url throws here.
            val link = url!!
            val res: ValueState
            if (UrlUtils.matchesBlockedPattern(link)) {
                res = UrlState(HttpClient.getClient(), link)
            } else {
                val builder = i0_2()
                builder.a(AssetAndTimeoutInterceptor(1))
                res = UrlState(j0_2(builder), link)
            }
            return res
        } else {
            return PriceFormatter(url)
        }
    }
}
