/*
 * Delegates entirely to the activity's awaitJobThenLaunch, suspending for as long as that call
 * does.
 */
package com.video.player.easy.downloader.ui.file

suspend fun browseAudioCoroutine(activity: BrowseAudioActivity) {
    activity.awaitJobThenLaunch()
}
