/*
 * Gives the search bars' bindings, their text fields and the player tab's pager the names the
 * click listeners use. Because both search binding types answer to searchInput, a listener can
 * handle the common bar and the web bar the same way.
 */
package app.ads2

import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.FragmentTabPlayerBinding
import app.ui.binding.LayoutCommonSearchbarBinding
import com.video.player.easy.downloader.ui.main.widget.SearchContentBar
import com.video.player.easy.downloader.ui.main.widget.SearchWebBar
import databinding.LayoutWebInnerSearchBarBinding

// The click listeners of this package reach these views under these names.
fun SearchContentBar.getBinding(): LayoutCommonSearchbarBinding = binding
fun SearchWebBar.getBinding(): LayoutWebInnerSearchBarBinding = binding
/**
 * Each binding maps searchInput to its own edit field: etSearch here and edtContent on the next
 * line.
 */
val LayoutCommonSearchbarBinding.searchInput get() = etSearch
val LayoutWebInnerSearchBarBinding.searchInput get() = edtContent
val FragmentTabPlayerBinding.pager: ViewPager2 get() = vp
