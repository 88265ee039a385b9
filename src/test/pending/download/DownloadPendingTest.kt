// Moved out of download.DownloadJobsTest (same helpers: runningDownload, downloadsRow, finished); see NOTES.md.
    /** C5 rule: Manage, select all, then Pause all pauses the running download and Resume all finishes it. */
    @Test
    fun allDownloadsArePausedAndResumed() {
        val (url, body) = runningDownload()
        val tab = downloadsRow(BrowserStart.main.get(), url).first.binding
        fun selectAllThen(action: View) {
            tab.ivMore.performClick(); Thread.sleep(510); idle() // Manage reloads the list; Select all is enabled once it is in
            await { tab.ivCheck.takeIf { it.isEnabled } }
            tab.ivCheck.performClick()
            action.performClick(); idle()
        }
        selectAllThen(tab.llAllPause)
        await { rows().firstOrNull { it.url == url && it.status == 3 } }
        selectAllThen(tab.llAllResume)
        finished(url, body)
    }
