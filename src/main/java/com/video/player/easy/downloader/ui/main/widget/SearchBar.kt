/*
 * A search bar view that inflates layout_search into itself and wires up its clicks. The search
 * field opens SearchActivity, and the scan button launches AntiAddictedManagerHelper from the
 * hosting activity. refreshLogo, also reached through reset, shows the current search engine's
 * icon and an indicator while TabNavigator.privateMode is on.
 */
package com.video.player.easy.downloader.ui.main.widget

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.ui.binding.LayoutSearchBinding
import app.browser.SearchEngines as SearchEngineProvider
import com.bumptech.glide.Glide
import com.video.player.easy.downloader.R
import app.screenshot.TabNavigator
import transformation.IconTransformation
import app.search.SearchActivity

class SearchBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs, 0) {

    var binding: LayoutSearchBinding

    init {
        // Inflating with this view as parent but without attaching gives the inflated root layout
        // params from this FrameLayout; addView then attaches it once.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_search, this, false)
        addView(view)
        binding = LayoutSearchBinding.bind(view)

        binding.refresh.setOnClickListener {
            Bundle().apply {
                putString("source", "main_page")
            }
        }

        binding.llBg.setOnClickListener {
            // Opens the search screen; what is typed there opens in a tab, as a search-engine URL
            // unless it is a web address.
            SearchActivity.goNative(context, "", SupSearchSource.search_common)
            Bundle().apply {
                putString("source", "main_page")
            }
        }

        binding.scan.setOnClickListener { v ->
            (v.context as? FragmentActivity)?.let {
                AntiAddictedManagerHelper.launch(it)
            }
        }
    }

    fun reset() = refreshLogo()

    fun refreshLogo() {
        val engine = SearchEngineProvider.currentEngine()
        // Glide ties the load to the icon view's lifecycle and applies IconTransformation before
        // the icon is shown.
        Glide.with(binding.ivSearchEngine)
            .load(engine.icon)
            .transform(IconTransformation())
            .into(binding.ivSearchEngine)
        if (TabNavigator.privateMode) {
            binding.ivNoTrace.visibility = VISIBLE
        } else {
            binding.ivNoTrace.visibility = GONE
        }
    }
}
