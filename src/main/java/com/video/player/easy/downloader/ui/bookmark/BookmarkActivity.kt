/*
 * Hosts a two-page pager with the bookmark list at index 0 and the history list at index 1, plus
 * tab labels that highlight the active page. initViews builds the pager, picks the start page from
 * the intent and shows a disabled delete icon; initListeners then wires the bookmark fragment,
 * page callbacks and the toolbar buttons. The companion functions animate the switch between the
 * normal title bar and the edit bars, and the icon crossfade. One BookmarkFragment and one
 * HistoryFragment are created lazily and reused.
 */
package com.video.player.easy.downloader.ui.bookmark

import android.content.res.Configuration
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.bookmark.ui.BookmarkActivityRef
import app.bookmark.ui.BookmarkClickListener
import kotlin.jvm.internal.Ref
import app.bookmark.ui.BookmarkPageChangeListener
import app.bookmark.ui.BookmarkPageChangeListener2
import app.bookmark.ui.BookmarkPagerAdapter
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.ui.base.BaseFragment
import databinding.ActivityBookmarkBinding
import ext.applyStatusBarColor
import ext.setSafeOnClickListener
import prefs.SharedPrefs
import app.serial.SerialHelpers
import androidx.transition.TransitionManager as ActivitySwitchTabBinding
import androidx.transition.Slide as Transform
import androidx.transition.TransitionSet
import com.video.player.easy.downloader.ui.base.BaseActivity
import ui.dialog.DialogMarker
import app.util.ResourceUtils

class BookmarkActivity : BaseActivity<ActivityBookmarkBinding>(), DialogMarker {

    companion object {
        /**
         * Page index used when the intent carries no start page; 0 is the bookmark page.
         */
        val DEFAULT_INDEX = 0

        // Slides the edit bars in or out and swaps them with the title bar.
        fun setEditMode(activity: BookmarkActivity, isEdit: Boolean) {
            activity.binding.apply {
                // The transition has to start before the visibility changes below, so that the
                // slide animates them instead of the views jumping.
                ActivitySwitchTabBinding.beginDelayedTransition(
                    root,
                    TransitionSet()
                        .addTransition(Transform(Gravity.TOP).apply { addTarget(clEdtTitle); addTarget(clTitleBar); duration = 300 })
                        .addTransition(Transform(Gravity.BOTTOM).apply { addTarget(clEdtBom); duration = 300 }))
                clEdtTitle.visibility = if (isEdit) View.VISIBLE else View.GONE
                clEdtBom.visibility = if (isEdit) View.VISIBLE else View.GONE
                // INVISIBLE rather than GONE keeps the title bar's space in the layout while the
                // edit title slides over it.
                clTitleBar.visibility = if (isEdit) View.INVISIBLE else View.VISIBLE
            }
        }

        fun bindingOf(activity: BookmarkActivity) = activity.binding

        fun setTitleEditing(activity: BookmarkActivity, isEdit: Boolean) = setEditMode(activity, isEdit)

        fun switchIcons(hideView: AppCompatImageView, showView: AppCompatImageView) = crossfadeIcons(hideView, showView)

        fun crossfadeIcons(hideView: AppCompatImageView, showView: AppCompatImageView) {
            // Starting showView from alpha 0 makes it fade in even if it was already fully
            // visible; hideView becomes GONE only after its own fade ends.
            showView.alpha = 0f
            hideView.animate()
                .alpha(0f)
                .setDuration(300)
                .withEndAction { hideView.visibility = View.GONE }
                .start()
            showView.animate()
                .alpha(1f)
                .setDuration(300)
                .withStartAction { showView.visibility = View.VISIBLE }
                .start()
        }
    }

    var currentFragment: BaseFragment<*>? = null
    /**
     * Every accessor below returns this same lazy instance, so the pager page and the listener set
     * in initListeners refer to one fragment.
     */
    private val fragmentLazy = lazy { BookmarkFragment() }
    private val tabLazy = lazy { HistoryFragment() }
    val bookmarkFragment: BookmarkFragment get() = fragmentLazy.value
    val historyFragment: HistoryFragment get() = tabLazy.value
    fun bookmarkFragment(): BookmarkFragment = fragmentLazy.value

    private val pagerAdapterLazy = lazy {
        // The order of add calls sets the page indices that the tab clicks and the intent start
        // page rely on: bookmark is 0, history is 1.
        BookmarkPagerAdapter(supportFragmentManager, lifecycle).apply { fragments.add(getFragment()); fragments.add(tabLazy.value) }
    }

    fun getFragment(): BookmarkFragment {
        return fragmentLazy.value
    }

    /**
     * Enabled shows the i1 tint and disabled the c4 tint, so the icon's colour always matches
     * whether it can be clicked.
     */
    fun setDeleteEnabled(canDelete: Boolean) {
        if (canDelete) {
            binding.ivDelete.isEnabled = true
            binding.ivDelete.setColorFilter(binding.ivDelete.context.getColor(R.color.i1), PorterDuff.Mode.SRC_IN)
        } else {
            binding.ivDelete.isEnabled = false
            binding.ivDelete.setColorFilter(binding.ivDelete.context.getColor(R.color.c4), PorterDuff.Mode.SRC_IN)
        }
    }

    override fun inflateBinding(): ActivityBookmarkBinding {
        return ActivityBookmarkBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Light status bar icons are used unless the night bit of the UI mode is set.
        this.setLightStatusBar(
            (ResourceUtils.getConfiguration2().uiMode and Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES
        )
        this.applyStatusBarColor(getColor(R.color.c1))
        // Top padding taken from SerialHelpers pushes the content below the status bar.
        binding.root.setPadding(0, SerialHelpers.getSavedSize(), 0, 0)
        SharedPrefs.openCount++

        binding.vp.apply {
            adapter = pagerAdapterLazy.value
        }

        val pos = intent.getIntExtra(
            "RTyaPaHjcO",
            DEFAULT_INDEX
        )
        // Only 0 highlights the Bookmark tab; any other value, for example 1, highlights History
        // and its text gets t1 while Bookmark drops to t3.
        if (pos == 0) {
            binding.tvBookmark.setBackgroundResource(R.drawable.bg_c1_r12)
            binding.tvBookmark.setTextColor(getColor(R.color.t1))
            binding.tvHistory.setBackgroundResource(R.color.transparent)
            binding.tvHistory.setTextColor(getColor(R.color.t3))
        } else {
            binding.tvHistory.setBackgroundResource(R.drawable.bg_c1_r12)
            binding.tvHistory.setTextColor(getColor(R.color.t1))
            binding.tvBookmark.setBackgroundResource(R.color.transparent)
            binding.tvBookmark.setTextColor(getColor(R.color.t3))
        }
        // false skips the smooth scroll, so the chosen page is shown directly on open.
        binding.vp.setCurrentItem(pos, false)

        binding.vp.registerOnPageChangeCallback(BookmarkPageChangeListener2(this))

        binding.tvBookmark.setSafeOnClickListener {
            binding.vp.currentItem = 0
        }
        binding.tvHistory.setSafeOnClickListener {
            binding.vp.currentItem = 1
        }
        // Fades ivAdd out and ivDelete in, then leaves ivDelete disabled with the c4 tint, the
        // same state as setDeleteEnabled(false).
        crossfadeIcons(binding.ivAdd, binding.ivDelete)
        binding.ivDelete.isEnabled = false
        binding.ivDelete.setColorFilter(binding.ivDelete.context.getColor(R.color.c4), PorterDuff.Mode.SRC_IN)
    }

    override fun initListeners() {
        getFragment().bookmarkListener = BookmarkActivityRef(this)

        val pageChangeListener = BookmarkPageChangeListener(this)
        binding.vp.registerOnPageChangeCallback(pageChangeListener)
        binding.ivTitleBack.setSafeOnClickListener { finish() }
        // BookmarkClickListener's actions: 1 new folder, 2 clear history, 3 leave edit mode, 4 move, 5 delete.
        val clickTimer = Ref.LongRef()
        binding.ivAdd.setOnClickListener(BookmarkClickListener(clickTimer, this, 1))
        binding.ivDelete.setOnClickListener(BookmarkClickListener(clickTimer, this, 2))
        binding.tvEdtCancel.setOnClickListener(BookmarkClickListener(clickTimer, this, 3))
        binding.tvMove.setOnClickListener(BookmarkClickListener(clickTimer, this, 4))
        binding.tvDelete.setOnClickListener(BookmarkClickListener(clickTimer, this, 5))
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back finishes the screen only when there is no current fragment or its isStatusBarLight
        // returns false; when it returns true the press is consumed and nothing happens.
        if (currentFragment?.isStatusBarLight() != true) {
            super.onBackPressed()
        }
    }
}
