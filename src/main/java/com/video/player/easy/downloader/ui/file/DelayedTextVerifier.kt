package com.video.player.easy.downloader.ui.file

import kotlinx.coroutines.delay
import app.browser.PrefsStore as KeyValueStore

/** Compares the entered [text] with the stored value after a short delay and updates the view model. */
class DelayedTextVerifier(
    private val activity: PrivateFileActivity,
    private val text: String
) {
    suspend fun verify() {
        // A stored value of null never equals the entered text, so it counts as a wrong entry.
        delay(100L)
        val storedPin = KeyValueStore.getString("vxCqCskMRP", null)
        val input = text
        val match = input == storedPin
        if (!match) {
            // A wrong entry uses up one attempt
            activity.pinViewModel().let { it.retryLimit -= 1; it.remainingAttempts.value = it.retryLimit }
        }
        activity.pinViewModel().pinEnabled.value = input == storedPin
        // Only a match clears the setup state and refreshes the hint.
        if (input == storedPin) {
            activity.pinViewModel().pinSetupState.value = false
            activity.pinViewModel().updatePinHint()
        }
    }
}
