/*
 * Lists files that PinViewModel loads from the downloaded folder so the user can mark them, then
 * reports back to the caller through an activity result. initData starts the load with the refresh
 * spinner on, and the callback turns the spinner off and refreshes the screen from the list. The
 * select-all row flips every loaded item's isSelected flag and mirrors that into selectedItems.
 * updateSelectionState is the one place that derives the checkbox, the row's visibility and the
 * button text from the items' flags.
 */
package com.video.player.easy.downloader.ui.file

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import com.video.player.easy.downloader.ui.base.BaseActivity
import app.bookmark.PlaybackSettings as PrivateFileBean
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.databinding.ActivityPrivateFileAllAddBinding
import app.dialog2.LoadingDialog
import com.blankj.utilcode.util.SizeUtils as DensityUtils
import com.blankj.utilcode.util.BarUtils as ScreenUtils
import com.blankj.utilcode.util.BarUtils as StatusBarUtils
import util.click
import java.util.LinkedHashSet

class PrivateFileAllAddActivity : BaseActivity<ActivityPrivateFileAllAddBinding>()
{
    companion object
    {
        // preart is the request code, so the result arrives in the calling activity's
        // onActivityResult.
        fun startActivity(activity: Activity, preart: Int)
        {
            val intent = Intent(activity, PrivateFileAllAddActivity::class.java)
            activity.startActivityForResult(intent, preart)
        }
    }

    /**
     * A LinkedHashSet keeps selection order and ignores an item added twice; in this file only the
     * select-all row fills or clears it.
     */
    val selectedItems = LinkedHashSet<PrivateFileBean>()
    val viewModel: PinViewModel by viewModels()
    val titleHeight = DensityUtils.dp2px(66f)
    lateinit var loadingDialog: LoadingDialog
    var progressDialog: LoadingDialog? = null

    /**
     * Public entry that forwards to updateSelectionState, so a caller holding its own list can
     * refresh the counter.
     */
    fun updateSelectedCount(list: ArrayList<PrivateFileBean>) = updateSelectionState(list)

    override fun createBinding(): ActivityPrivateFileAllAddBinding = ActivityPrivateFileAllAddBinding.inflate(layoutInflater)

    override fun initData()
    {
        // The spinner stays on until the loadFiles callback runs, and since initViews disables
        // srvRoot, a pull gesture cannot start it again.
        binding.srvRoot.isRefreshing = true
        viewModel.loadFiles(binding.root.context, getString(R.string.FD_downloaded_folder)) { files ->
            binding.srvRoot.isRefreshing = false
            updateSelectionState(files)
        }
    }

    override fun initViews(savedInstanceState: Bundle?) = binding.run {
        StatusBarUtils.setStatusBarColor(this@PrivateFileAllAddActivity, 0)
        // Keep the title bar below the status bar
        llTitle.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = ScreenUtils.getStatusBarHeight() }
        ivTitleBack.click { finish() }

        val layoutManager = LinearLayoutManager(root.context)
        rvList.layoutManager = layoutManager
        rvList.adapter = PrivateFileAdapter(this@PrivateFileAllAddActivity)

        tvAddAll.click {
            // Only RESULT_OK is set, with no Intent data; the button can only be tapped while at
            // least one item is selected.
            setResult(Activity.RESULT_OK)
            finish()
        }

        llSelection.click {
            // The new state is the inverse of the checkbox, so a partly selected list (checkbox
            // off) becomes fully selected.
            val isSelected = !ivChecked.isSelected
            viewModel.fileListLiveData.value?.onEach { it.isSelected = isSelected }
            selectedItems.clear()
            if (isSelected)
            {
                viewModel.fileListLiveData.value?.let { selectedItems.addAll(it) }
            }
            // A null list counts as empty, which hides the row and shows a count of 0.
            updateSelectionState(viewModel.fileListLiveData.value ?: ArrayList())
        }
        srvRoot.isEnabled = false
        // Starts in the empty state so the button is disabled until files arrive.
        updateSelectionState(ArrayList())
    }

    fun updateSelectionState(list: ArrayList<PrivateFileBean>)
    {
        // Example: 5 files with 2 selected give a count of 2, an unchecked box and an enabled
        // button; with all 5 selected the box is checked.
        val selectedCount = list.count { it.isSelected }
        if (list.isNotEmpty())
        {
            binding.ivChecked.isSelected = selectedCount == list.size
            binding.llSelection.visibility = View.VISIBLE
        }
        else
        {
            binding.ivChecked.isSelected = false
            binding.llSelection.visibility = View.GONE
        }
        // The count goes in parentheses after the label, for example label(3).
        val buttonText = "${getString(R.string.FD_doc_add1)}($selectedCount)"
        binding.tvAddAll.text = buttonText
        binding.tvAddAll.isEnabled = selectedCount > 0
    }
}
