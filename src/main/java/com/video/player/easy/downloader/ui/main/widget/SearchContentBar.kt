/*
 * A search input bar. Every text change updates searchText, shows the delete icon only for
 * non-empty text and passes the text to onSearchText. The delete icon clears the field, and the
 * cancel button clears it and then calls onCancel. Key presses go to SearchKeyListener.
 */
package com.video.player.easy.downloader.ui.main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.widget.doAfterTextChanged
import app.ui.binding.LayoutCommonSearchbarBinding
import com.video.player.easy.downloader.R
import search.SearchKeyListener

class SearchContentBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs, 0) {

    var binding: LayoutCommonSearchbarBinding

    /** 搜索文本的变化回调，当文本变化时返回当前输入的文本 */
    var onSearchText: ((String) -> Unit)? = null

    /** 取消按钮的点击回调 */
    var onCancel: (() -> Unit)? = null

    /** 当前输入的搜索文本 */
    var searchText: String = ""

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_common_searchbar, this, false)
        addView(view)
        binding = LayoutCommonSearchbarBinding.bind(view)
        searchText = ""

        binding.etSearch.doAfterTextChanged { text ->
            searchText = text?.toString() ?: ""
            binding.ivDelete.visibility = if (searchText.isEmpty()) GONE else VISIBLE
            onSearchText?.invoke(searchText)
        }
        binding.etSearch.setOnKeyListener(SearchKeyListener(context, this))
        // When focus is lost, the delete icon hides even if there is text; the next text change
        // sets it again from the text alone.
        binding.etSearch.setOnFocusChangeListener { _, hasFocus ->
            binding.ivDelete.visibility = if (hasFocus && searchText.isNotEmpty()) VISIBLE else GONE
        }

        // 点击清空按钮 - 清空输入框文本
        binding.ivDelete.setOnClickListener {
            binding.etSearch.text?.clear()
        }

        // 点击取消按钮 - 清空输入框并通知外部
        binding.tvCancel.setOnClickListener {
            // Clearing fires the text-change callback first, so listeners get onSearchText with an
            // empty string before onCancel runs.
            binding.etSearch.text?.clear()
            onCancel?.invoke()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
