/*
 * Lets the user pick files to add to the private vault, grouped by category. loadData asks a
 * PinViewModel for folders and hands the result to an ActionLambda callback bound to this
 * activity. initView pairs a category strip (rvCategory) with a pager (vp) whose adapter and
 * page-change callback also receive this activity.
 */
package com.video.player.easy.downloader.ui.file

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelLazy
import com.video.player.easy.downloader.ui.base.BaseActivity
import com.video.player.easy.downloader.ui.main.widget.SnappingLinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import util.setOnDebouncedClickListener
import app.ui.binding.ActivityPrivateFileAddBinding
import app.dialog2.LoadingDialog
import app.report.ActionLambda
import app.serial.SerialHelpers
import com.blankj.utilcode.util.SizeUtils
import java.util.LinkedHashSet

class PrivateFileAddActivity : BaseActivity<ActivityPrivateFileAddBinding>() {
    var loadingDialog: LoadingDialog? = null

    /** The paths of the checked files. */
    val selectedPaths = LinkedHashSet<String>()
    private val itemHeight = SizeUtils.dp2px(66f)
    private val spacing = SizeUtils.dp2px(16f)
    private val padding = SizeUtils.dp2px(8f)

    private val selected = LinkedHashSet<Int>()

    /**
     * A separate PinViewModel lookup from the vault screen's, resolved when loadData first reads
     * value.
     */
    val viewModelLazy = ViewModelLazy(
        PinViewModel::class,
        ActivityViewModelSupplier(this, 9),
        ActivityViewModelSupplier(this, 8),
        ActivityCreationExtrasSupplier(this, 4)
    )

    companion object {
        @JvmField
        val DEFAULT_POSITION = 0
    }

    public override fun createBinding(): ActivityPrivateFileAddBinding = 
        ActivityPrivateFileAddBinding.inflate(layoutInflater)

    public override fun loadData() {
        viewModelLazy.value.loadFolders(this, ActionLambda(this, 4))
    }

    public override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarColor(this, 0)
        binding.llTitle.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = SerialHelpers.loadCachedVersion()
        }
        binding.rvCategory.apply {
            // With no item animator, rebinding category items causes no change animations.
            itemAnimator = null
            layoutManager = SnappingLinearLayoutManager(this@PrivateFileAddActivity)
            adapter = CategoryAdapter(this@PrivateFileAddActivity)
        }
        binding.vp.apply {
            adapter = CategoryPagerAdapter(this@PrivateFileAddActivity)
            registerOnPageChangeCallback(CategoryPageChangeCallback(this@PrivateFileAddActivity))
        }

        // Back only closes this screen.
        binding.ivTitleBack.setOnDebouncedClickListener {
            finish()
        }
    }
}
