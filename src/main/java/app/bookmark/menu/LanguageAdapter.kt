/*
 * List adapter for the language picker: every row is a MultiTypeViewHolder over a language item
 * binding, and holders reach the dialog through owner.
 */
package app.bookmark.menu

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.list.BaseListAdapter
import app.ui.list.ItemViewHolder
import app.detect.dialog.MultiTypeViewHolder
import app.ui.binding.LanguageItemBinding
import locale.LanguageModel

class LanguageAdapter(private val dialog:LanguageSelectDialog): BaseListAdapter() {

    /**
     * -1 means no row is selected; the dialog sets this before it submits the list.
     */
    var selectedPosition = -1
    val owner: LanguageSelectDialog get() = dialog
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return MultiTypeViewHolder(this, LanguageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
