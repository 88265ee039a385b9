/*
 * Parses a TCF consent string by handing it to TCFConsent.decode.
 */
package app.tcf

import app.consent.TCFConsent

object TcfString {
    @JvmStatic fun parse(tcString: String): TCFConsent = TCFConsent.decode(tcString)
}
