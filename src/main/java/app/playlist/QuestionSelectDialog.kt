package app.playlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ui.binding.DialogQuestionSelectBinding
import com.video.player.easy.downloader.R
import ui.dialog.BaseBindingDialog

class QuestionSelectDialog : BaseBindingDialog<DialogQuestionSelectBinding>() {

    val adapter = lazy {
        QuestionAdapter(this)
    }

    /**
     * Invoked with the chosen question; stays null until a caller assigns it.
     */
    var onSelected: ((Int) -> Unit)? = null
    override fun v(
        inflater: LayoutInflater,
        group: ViewGroup?,
    ): ViewBinding? =
        DialogQuestionSelectBinding.bind(
            inflater.inflate(R.layout.dialog_question_select, null, false)
        )

    override fun x(): Unit = binding.run {
        // The adapter is created lazily on first access here, after the binding exists; the layout
        // file sets the list's layout manager.
        recyclerview.adapter = adapter.value
    }

    override fun w() {

    }
}
