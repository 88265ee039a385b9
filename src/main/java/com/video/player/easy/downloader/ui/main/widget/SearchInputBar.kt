/*
 * Provides the browser's address and search input bar: it inflates its layout once, wires the
 * field and buttons, and hands each finished query or cancel request to searchCallback. setAction
 * picks the mode, 0 for cancel or 1 and 2 for go and search, and performSearch reads that mode
 * when the action button or the editor action fires. The delete icon follows the field's text, and
 * the engine icon is reloaded at start-up and after every pick in the engine dialog. Keyboard
 * helpers show or hide the soft input around these steps.
 */
package com.video.player.easy.downloader.ui.main.widget

import app.report.EventReporter
import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import browser.SearchHelper
import browser.showKeyboardTask
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.ext.onThrottleFirstClick
import com.video.player.easy.downloader.ui.main.MainActivity
import databinding.LayoutSearchInputBinding
import imaging.IconTransformation
import keyboard.hideKeyboard
import keyboard.hideKeyboardIn
import keyboard.isKeyboardVisible
import keyboard.isKeyboardVisibleIn
import kotlinx.coroutines.launch
import ui.ErrorLogger
import scopes.mainScope
import search.SearchEngineDialog
import searchbar.SearchCallback
import searchbar.SearchEditorActionListener
import app.screenshot.TabNavigator

class SearchInputBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defaultFlag: Int = 0
) : FrameLayout(context, attrs, defaultFlag) {
    lateinit var binding: LayoutSearchInputBinding

    // 通过这个来判断现在搜索框的 action  是 取消 ，还是 go
    private var actionType = 0

    /**
     * A plain setter would clash on the JVM with setSearchCallback below, so it is renamed.
     */
    @set:JvmName("assignSearchCallback")
    var searchCallback: SearchCallback? = null

    init {
        // Inflated without attaching and then added by hand, so the binding is bound to that one
        // child view.
        LayoutInflater.from(context).inflate(R.layout.layout_search_input, this@SearchInputBar, false)
            .also { contentView ->
                addView(contentView)
                binding = LayoutSearchInputBinding.bind(contentView)
                binding.run {
                    val afterTextChange = object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                        }

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        }

                        override fun afterTextChanged(s: Editable?) {
                            // The clear button shows only while the field holds text, hiding again
                            // once it is emptied, whether by typing or by ivDelete.
                            binding.ivDelete.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                        }
                    }

                    // Tapping anywhere on the background focuses the field and raises the
                    // keyboard; the throttle drops repeated taps.
                    llBg.onThrottleFirstClick {
                        showKeyboard();
                    }

                    // 输入框加一个 输入事件
                    etSearch.addTextChangedListener(afterTextChange)

                    etSearch.setOnEditorActionListener(SearchEditorActionListener(this@SearchInputBar))

                    llSearchEngine.onThrottleFirstClick {
                        // Reloads the icon only once the dialog reports a chosen engine.
                        SearchEngineDialog(context).apply { onEngineSelected = { refreshEngineIcon() } }.show()
                    }

                    ivDelete.onThrottleFirstClick {
                        binding.etSearch.text?.clear()
                    }

                    tvAction.onThrottleFirstClick {
                        performSearch()
                    }

                     // Any failure in the engine icon or the private-mode check is logged rather
                     // than thrown, so the bar still finishes building.
                     runCatching {
                        refreshEngineIcon()
                         TabNavigator.privateMode.also { flag ->
                            runCatching {
                                // The no-trace marker is shown only while private mode is on.
                                binding.ivNoTrace.visibility = if (flag) VISIBLE else GONE
                            }.onFailure { ErrorLogger.log(it) }
                        }
                    }.onFailure { ErrorLogger.log(it) }
                }
            }
    }

    /** Shows the current search engine's icon. */
    fun refreshEngineIcon() {
        // Glide loads the engine's icon URL into the image view, applying IconTransformation
        // first.
        SearchHelper.imageOptions().also { imageOptions ->
            Glide.with(binding.ivSearchEngine)
                .load(imageOptions.url)
                .transform(IconTransformation())
                .into(binding.ivSearchEngine)
        }
    }

    /**
     *   action 为 0 时关闭搜索，为 1、2 时按输入内容搜索
     */
    fun performSearch() {
        // A mode other than 0, 1 or 2 does nothing.
        when (actionType) {
            0 -> {
                if (context.isKeyboardVisible(binding.etSearch))
                    context.hideKeyboard(binding.etSearch)
                // The keyboard is hidden before the search is closed, with force set and no jump
                // to the home page.
                searchCallback?.closeSearch(jumpToHome = false, force = true)
                return
            }
            1, 2 -> {
                val query = binding.etSearch.text ?: ""
                // An empty or blank query shows a toast and returns, leaving the keyboard as it
                // was.
                if (query.isBlank()) {
                    ToastUtils.showShort(R.string.FD_search_doc1)
                    return
                }
                if (context.isKeyboardVisible(binding.etSearch))
                    context.hideKeyboard(binding.etSearch)
                // Trims the text, so "  cats " is passed on as "cats"; the event is reported
                // before the callback runs.
                var query2 = binding.etSearch.text.toString().trim()
                EventReporter.reportEvent("ED_Brow_address_go", null)
                searchCallback?.searchUrl(query2,true)
                return
            }
        }
    }

    fun hideSoftInput() {
        // Returns without effect when the view is not hosted directly by an Activity, because the
        // check needs that activity's window.
        val activity = context as? Activity ?: return
        activity.window?.let {
            if (isKeyboardVisibleIn(it)) {
                hideKeyboardIn(it)
            }
        }
    }


    fun showKeyboard() {
        binding.etSearch.run {
            // Focus is requested first, then the keyboard task is launched as a coroutine on
            // mainScope instead of being run inline.
            requestFocus()
            mainScope().launch {
                showKeyboardTask(this@SearchInputBar.context, this@run)
            }
        }
    }

    /**
     * Sets the mode that performSearch reads and keeps the delete icon and the action label in
     * step with it; an unknown mode keeps the previous label text but still makes the button
     * visible.
     */
    fun setAction(action: Int) {
        actionType = action
        val text = binding.etSearch.text ?: ""
        binding.ivDelete.visibility = if (text.isEmpty()) {
            GONE
        } else {
            VISIBLE
        }
        binding.tvAction.visibility = VISIBLE
        when (action) {
            0 -> {
                binding.tvAction.setText(R.string.FD_doc1_cancel)
                binding.tvAction.setTextColor(context.getColor(R.color.t1))
            }

            1 -> {
                binding.tvAction.setText(R.string.FD_doc2_go)
                binding.tvAction.setTextColor(context.getColor(R.color.c5))
            }

            2 -> {
                binding.tvAction.setText(R.string.FD_doc3_search)
                binding.tvAction.setTextColor(context.getColor(R.color.c5))
            }
        }
    }

    fun setSearchCallback(cb: SearchCallback) {
        searchCallback = cb
    }

    fun setSelectWord(word: String) {
        binding.etSearch.setText(word)
        // Selecting all lets the next keystroke replace the preset word.
        binding.etSearch.selectAll()
    }

    /** The style the bar is built with when none is given. */
    companion object { const val defaultFlag = 0 }
}
