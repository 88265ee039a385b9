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
import app.browser.PrefsStore

class PinViewModel : ViewModel() {
    val pinSetupState: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val pinVerifyState: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val pinHintText: MutableLiveData<String?> = MutableLiveData<String?>()
    val failedAttempts: MutableLiveData<Long> = MutableLiveData<Long>()
    val pinEnabled: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val remainingAttempts: MutableLiveData<Int> = MutableLiveData<Int>()

    var retryLimit: Int = 5

    /**
     * No hint when the PIN feature is off or both a PIN and a security question exist; otherwise
     * asks for whichever is missing.
     */
    fun updatePinHint() {
        val enabled: Boolean = pinEnabled.value == true

        if (!enabled) {
            pinHintText.value = null
            return
        }

        if (hasPinSet()) {
            pinHintText.value = if (hasSecurityQuestion()) {
                null
            } else {
                BaseApplication.Companion.getContext()
                    .getString(R.string.FD_set_pin_question_hint)
            }
        } else {
            pinHintText.value =
                BaseApplication.Companion.getContext().getString(R.string.FD_set_pin_hint)
        }
    }

    /**
     * Returns 0 for a known video extension and 1 for everything else.
     */
    fun getFileTypeCode(type: String): Int =
        if (type in VideoFileTypes.Companion.getExtensions()) 0
        else 1

    fun loadByTag(context: Context, tag: String, onResult: (Boolean) -> kotlin.Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            PinLoadCoroutine(tag, context, this@PinViewModel, onResult).invoke()
        }
    }

    fun processFiles(files: ArrayList<FileTreeItem>, onResult: (Boolean) -> kotlin.Unit) {
        viewModelScope.launch(Dispatchers.IO) { FileExportCoroutine(files, onResult).invoke() }
    }

    /**
     * Clears the stored failure count and gives back the full 5 attempts; failedAttempts is read
     * back from storage so it matches what was written.
     */
    fun resetPinAttempts() {
        PrefsStore.putLong(0L, "jvzJjVvpvO")
        retryLimit = 5                      // 同步到成员变量
        remainingAttempts.value = retryLimit
        failedAttempts.value = PrefsStore.getLong("jvzJjVvpvO", 0L)
    }

    companion object {
        /**
         * A PIN counts as set whenever any string is stored under this key, whatever its content.
         */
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
