/*
 * Screen for typing a new bookmark folder name. It shows a fixed root label, focuses the name
 * field and enables Save only while the name has non-blank text. Back and Save taps go to one
 * shared listener class. Each time the window regains focus, it posts a delayed task on the name
 * field.
 */
package com.video.player.easy.downloader.ui.bookmark

import android.os.Bundle
import androidx.core.widget.doAfterTextChanged
import androidx.emoji2.text.o_2
import ui.dialog.BaseActivity
import androidx.viewbinding.ViewBinding as LayoutBinding
import bookmarks.CreateFolderClickListener
import com.kwai.network.ads.kt
import com.video.player.easy.downloader.R
import config.ConfigHelper
import app.ui.binding.CreateFolderBinding

class CreateBookmarkFolderActivity : BaseActivity() {

    /**
     * Every other method casts this binding back to CreateFolderBinding, so the type returned here
     * must match.
     */
    override fun inflateBinding(): LayoutBinding {
        return CreateFolderBinding.inflate(layoutInflater)
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // Light status bar unless the app is in night mode
        setLightStatusBar((ConfigHelper.current().uiMode and 0x30) != 32)

        (binding!! as CreateFolderBinding).tvSelectFolder.setText(R.string.FD_doc_root1)
        val edtName = (binding!! as CreateFolderBinding).edtName
        edtName.apply {
            requestFocus()
            // Save is offered only for a name that is not blank.
            doAfterTextChanged { (binding!! as CreateFolderBinding).btnSave.isEnabled = !it.isNullOrBlank() }
        }
    }

    override fun bindListeners() {
        val ivTitleBack = (binding!! as CreateFolderBinding).ivTitleBack
        // Both buttons use the same listener class; only the trailing number differs (0 here, 1
        // for Save).
        ivTitleBack.setOnClickListener(CreateFolderClickListener(o_2.u(ivTitleBack, "ivTitleBack"), this, 0))
        val btnSave = (binding!! as CreateFolderBinding).btnSave
        btnSave.setOnClickListener(CreateFolderClickListener(o_2.t(btnSave, "btnSave"), this, 1))
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // This runs on every focus gain, not only the first, so returning to the screen repeats
        // the delayed task.
        if (hasFocus) {
            (binding!! as CreateFolderBinding).edtName.postDelayed(kt(this, 19), 100L)
        }
    }
}
