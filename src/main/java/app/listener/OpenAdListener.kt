package app.listener

import app.ads2.AdManager

/** Runs when the back-to-foreground open ad is done: ad loading resumes for the screen below. */
class OpenAdListener : () -> Unit {
    override fun invoke() {
        AdManager.resumeLoad()
    }
}
