/*
 * Backs the PIN and vault screens: it checks PIN entry and locks it out, picks the setup hint, and
 * loads the vault and download lists. The PIN, the answer and the lockout end time live in
 * PrefsStore, but the try counter retryLimit lives only in this object. A new instance therefore
 * starts at 5 tries yet still honours an unexpired lock. Results reach the screens through
 * LiveData setters, which need the main thread, so the loads run on Dispatchers.IO and switch back
 * to Main before posting.
 */
package com.video.player.easy.downloader.ui.file

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.app.BaseApplication
import file.types.VideoFileTypes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.video.player.easy.downloader.db.BrowserDB
import java.io.File
import app.browser.PrefsStore
import app.bookmark.PlaybackSettings

class PinViewModel : ViewModel() {
    val pinSetupState: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val pinVerifyState: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val pinHintText: MutableLiveData<String?> = MutableLiveData<String?>()
    val failedAttempts: MutableLiveData<Long> = MutableLiveData<Long>()
    val pinEnabled: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val remainingAttempts: MutableLiveData<Int> = MutableLiveData<Int>()

    val verified: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val pinResult: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val fileListLiveData: MutableLiveData<ArrayList<PlaybackSettings>> = MutableLiveData<ArrayList<PlaybackSettings>>()

    /**
     * Tries left before lockout, also published through remainingAttempts.
     */
    var retryLimit: Int = 5

    /**
     * Checks an entered PIN. A match opens the vault and restores the 5 tries; the fifth wrong
     * entry in a row locks PIN entry until LOCK_MS from now ("jvzJjVvpvO" holds that time).
     */
    fun verifyPin(pin: String) {
        // While locked out, the call returns with no LiveData change, so the screen gets no
        // wrong-PIN signal.
        if (System.currentTimeMillis() < PrefsStore.getLong("jvzJjVvpvO", 0L)) return
        if (pin == PrefsStore.getString("vxCqCskMRP", null)) {
            resetPinAttempts()
            verified.value = true
            pinVerifyState.value = true
            pinEnabled.value = true
            pinSetupState.value = false
            updatePinHint()
            return
        }
        // Example: after four misses retryLimit is 1 and remainingAttempts shows 1. The fifth miss
        // makes it 0 and sets the lock to now plus 30 000 ms.
        retryLimit--
        pinVerifyState.value = false
        remainingAttempts.value = retryLimit
        if (retryLimit <= 0) {
            val until = System.currentTimeMillis() + LOCK_MS
            PrefsStore.put(until, "jvzJjVvpvO")
            failedAttempts.value = until
            pinEnabled.value = false
        }
    }

    /** The forgotten-PIN check: the answer must equal the stored one ("XXROlfeDTV"). */
    @Suppress("UNUSED_PARAMETER")
    fun checkAnswer(context: Context, index: Int, answer: String) {
        val stored = PrefsStore.getString("XXROlfeDTV", null)
        // The typed answer is trimmed but the stored one is not, and the match is case-sensitive.
        pinResult.value = stored != null && answer.trim() == stored
    }

    /** The vault's files (rows marked hidden); rows whose moved file is gone are dropped. */
    fun loadFiles(context: Context, onResult: (ArrayList<PlaybackSettings>) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val dao = BrowserDB.getInstance().getFileDao()
            // A row whose privatePath is null also counts as gone and is deleted. For example,
            // three hidden rows with one missing file delete one row and deliver two.
            val (kept, gone) = dao.getHiddenFiles().partition { it.privatePath?.let { p -> File(p).exists() } == true }
            if (gone.isNotEmpty()) dao.deleteAll(gone)
            val list = ArrayList(kept)
            withContext(Dispatchers.Main) {
                fileListLiveData.value = list
                onResult(list)
            }
        }
    }

    /** The download folder and the folders downloads were saved in, as the add screen's tabs. */
    fun loadFolders(context: Context, onResult: (ArrayList<FileTagGroup>) -> Any?) {
        viewModelScope.launch(Dispatchers.IO) { FolderListLoader(context) { onResult(it) }.run() }
    }

    /** Completed downloads of one folder (the downloaded-folder name stands for all). */
    fun loadFiles(context: Context, folder: String, onResult: (ArrayList<PlaybackSettings>) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            loadDownloadedFilesCoroutine(folder, context, this@PinViewModel) {
                fileListLiveData.value = it
                onResult(it)
            }
        }
    }

    fun updatePinHint() {
        // Null or false both count as disabled. When enabled, a set PIN plus a security question
        // gives no hint, a PIN alone asks for the question, and no PIN asks for a PIN.
        val enabled: Boolean = pinEnabled.value == true

        if (!enabled) {
            pinHintText.value = null
            return
        }

        if (hasPinSet()) {
            pinHintText.value = if (hasSecurityQuestion()) {
                null
            } else {
                BaseApplication.getAppContext()
                    .getString(R.string.FD_set_pin_question_hint)
            }
        } else {
            pinHintText.value =
                BaseApplication.getAppContext().getString(R.string.FD_set_pin_hint)
        }
    }

    /**
     * This is exact set membership, so an extension whose case differs from the set's entry yields
     * 1.
     */
    fun getFileTypeCode(type: String): Int =
        if (type in VideoFileTypes.videoExtensions) 0
        else 1

    fun loadByTag(context: Context, tag: String, onResult: (Boolean) -> kotlin.Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            PinLoadCoroutine(tag, context, this@PinViewModel, onResult).invoke()
        }
    }

    fun processFiles(files: ArrayList<PlaybackSettings>, onResult: (Set<String>) -> kotlin.Unit) {
        viewModelScope.launch(Dispatchers.IO) { exportFiles(files, onResult) }
    }

    /** The lockout time is over: the PIN may be tried again. */
    fun onLockExpired() = resetPinAttempts()

    fun resetPinAttempts() {
        // Writing 0 ends any lockout, since every current time is past it. failedAttempts then
        // gets the value read back.
        PrefsStore.putLong(0L, "jvzJjVvpvO")
        retryLimit = 5                      // 同步到成员变量
        remainingAttempts.value = retryLimit
        failedAttempts.value = PrefsStore.getLong("jvzJjVvpvO", 0L)
    }

    companion object {
        const val LOCK_MS: Long = 30_000L

        @JvmStatic
        fun hasPinSet(): Boolean = PrefsStore.getString(
            "vxCqCskMRP",
            null
        ) != null

        @JvmStatic
        fun hasSecurityQuestion(): Boolean =
            PrefsStore.getString("XXROlfeDTV", null) != null
    }
}
