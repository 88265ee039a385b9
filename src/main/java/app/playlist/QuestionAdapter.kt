/*
 * Adapter for the question select dialog's list: every view type is built as a MultiTypeViewHolder
 * over a question row binding, inflated against the parent but not attached to it.
 */
package app.playlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.detect.dialog.MultiTypeViewHolder
import app.ui.binding.ItemQuestionBinding
import app.ui.list.BaseListAdapter
import app.ui.list.ItemViewHolder

class QuestionAdapter(val dialog: QuestionSelectDialog) : BaseListAdapter() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ItemViewHolder =
        MultiTypeViewHolder(this, ItemQuestionBinding.inflate(LayoutInflater.from(parent.context), parent, false))
}
