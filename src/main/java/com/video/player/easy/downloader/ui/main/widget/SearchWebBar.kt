/*
 * Provides the find-in-page bar shown over web content: every edit of its field is forwarded to
 * action.doSearch, and the previous and next buttons ask action to move between matches. The page
 * side reports the result back through setMatchResult or updateCounter, which write the counter
 * text. Closing only hides the bar; it neither clears the field nor tells action.
 */
package com.video.player.easy.downloader.ui.main.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.ext.onThrottleFirstClick
import databinding.LayoutWebInnerSearchBarBinding
import searchbar.SearchWebAction

class SearchWebBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defaultFlag: Int = 0
) : FrameLayout(context, attrs, defaultFlag) {
   lateinit var binding: LayoutWebInnerSearchBarBinding

    var action : SearchWebAction? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_web_inner_search_bar,this@SearchWebBar,false)
            .also {
                addView(it)
                // Bound to the child inflated without attaching, just as SearchInputBar does.
                binding = LayoutWebInnerSearchBarBinding.bind(it)
                binding.run {
                    // The empty listener keeps taps on the bar from reaching views beneath it.
                    root.setOnClickListener {
                        // 消费点击事件，不做其他处理
                    }
                    ivClose.onThrottleFirstClick {
                        this@SearchWebBar.visibility = GONE
                    }
                    ivLast.onThrottleFirstClick {
                        action?.jumpToLast()
                    }
                    ivNext.onThrottleFirstClick {
                        action?.jumpToNext()
                    }
                    edtContent.addTextChangedListener(
                        object : TextWatcher {
                            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                            }

                            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                            }

                            override fun afterTextChanged(s: Editable?) {
                                // Runs on every change, including deletions down to an empty
                                // field, so action sees each intermediate text.
                                action?.doSearch(s.toString())
                            }
                        }
                    )
                }
            }
    }

    /**
     *  更新搜多到的量
     */
    fun setMatchResult(current: Int, count: Int) = updateCounter(current, count)

    /**
     * Writes the counter as "current/count", so a current of 3 and a count of 12 shows "3/12".
     */
    fun updateCounter(current: Int, count : Int) {
        binding.tvNum.text = "$current/$count"
    }

    companion object {
        /** The default style attribute the constructor passes on. */
        @JvmField val defaultFlag = 0
    }
}
