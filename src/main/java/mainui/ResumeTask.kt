package mainui

import app.util2.AppHelper

/** On each return to the main screen, asks the server again for the VIP status (checkUserPower). */
class ResumeTask {
    suspend fun run() {
        AppHelper.scheduleReport(false)
    }
}
