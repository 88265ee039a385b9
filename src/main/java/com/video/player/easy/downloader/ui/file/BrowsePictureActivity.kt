/*
 * Shows image files from a shared path list in a swipeable full-screen pager, titled with the date
 * and time of the page in view, with confirmed deletion of the shown file and an ad check on back.
 * initData fills the adapter that initView creates, so it relies on initView having run first. The
 * "currentPosition" and "data" extras pick the start page and the item. Paging and deletion both
 * refresh the title through updateDateTime.
 */
package com.video.player.easy.downloader.ui.file

import adstate.isBackActionRunning
import app.ads2.AdManager
import app.ads2.InsertAdDialog
import ads.dismissDialogJob
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.video.player.easy.downloader.ui.base.BaseActivity
import com.blankj.utilcode.util.TimeUtils
import com.video.player.easy.downloader.R
import coroutines.mainScope
import databinding.ActivityBrowsePictureBinding
import dialog.ConfirmDialog
import dialog.setButtonTexts
import extensions.enableEdgeToEdge
import extensions.setBarColor
import kotlinx.coroutines.launch
import file.types.DownloadItem
import utils.loadCachedVersion
import java.io.File

class BrowsePictureActivity : BaseActivity<ActivityBrowsePictureBinding>() {
    var mediaItem: DownloadItem? = null
    lateinit var adapter: BrowsePictureAdapter

    companion object {
        /**
         * Shared path list that initData turns into File objects once, so callers must fill it
         * before starting the activity; later changes are not picked up.
         */
        var imagePaths: MutableList<String> = mutableListOf()
    }

    override fun inflateBinding() = ActivityBrowsePictureBinding.inflate(layoutInflater)

    override fun initData() {
        val currentPosition = intent.getIntExtra("currentPosition", 0)

        val dataExtra = intent.getSerializableExtra("data")
        mediaItem = dataExtra as? DownloadItem

        adapter.submitList(imagePaths.map { File(it) })

        // Only -1 skips positioning and leaves the pager on page 0; any other value goes straight
        // to setCurrentItem.
        if (currentPosition != -1) {
            binding.viewPagerPhoto.setCurrentItem(currentPosition)
        }
        updateDateTime()
    }

    override fun initView(savedInstanceState: Bundle?) {
        val window = window
        val color = ContextCompat.getColor(applicationContext, R.color.black)
        window.enableEdgeToEdge()
        window.setBarColor(color)

        val layoutParams = binding.clTitle.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(0, loadCachedVersion(), 0, 0)

        setStatusBarVisible(false)
        window.navigationBarColor = getColor(R.color.black)

        binding.ivTitleBack.setOnClickListener {
            onBackPressed()
        }
        binding.ivMore.setOnClickListener {
        }
        binding.ivShare.setOnClickListener {
        }
        binding.ivDelete.setOnClickListener {
            showDeleteDialog()
        }
        binding.viewPagerPhoto.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                updateDateTime()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        adapter = BrowsePictureAdapter()
        binding.viewPagerPhoto.adapter = adapter
    }

    /**
     * The ad call happens before the running guard, so repeated presses still reach showInsertAd
     * even while a back sequence is in progress.
     */
    override fun onBackPressed() {
        val canShowBackInsert = AdManager.showInsertAd(
            this,
            "FD_Player_Back_Insert",
            loadInter = true
        )

        // Blocks a second finish sequence while an ad dialog from an earlier press is still
        // pending.
        if (isBackActionRunning) {
            return
        }
        val action = {
            finish()
        }
        var showingBackInsert: InsertAdDialog? = null
        if (canShowBackInsert) {
            isBackActionRunning = true
            showingBackInsert = InsertAdDialog(this)
            showingBackInsert.allowCancel = false
            try {
                showingBackInsert.show()
            } catch (e: Throwable) {
                isBackActionRunning = false
            }
            mainScope().launch {
                dismissDialogJob(showingBackInsert, action)
            }
        } else {
            isBackActionRunning = false
            action()
        }
    }

    fun showDeleteDialog() {
        val dialog2 = ConfirmDialog()
        dialog2.setTitleAndDesc(
            title = getString(R.string.FD_doc_toasts1),
            desc = getString(R.string.FD_operation_doc_delete_warn),
        )
        dialog2.setButtonTexts(
            leftBtnText = getString(R.string.FD_doc1_cancel),
            rightBtnText = getString(R.string.FD_operation_doc_delete),
        )
        dialog2.confirmCallback = {
            val currentItem = adapter.currentList
            if (currentItem.isNotEmpty()) {
                // The index is the pager's current page, read before any page change.
                val file = currentItem[binding.viewPagerPhoto.currentItem]
                if (file != null) {
                    file.delete()
                }

                // Stepping back first keeps a valid page once the list shrinks: deleting index 2
                // of three moves to index 1, which the filtered list still holds.
                if (binding.viewPagerPhoto.currentItem > 0) {
                    binding.viewPagerPhoto.setCurrentItem(binding.viewPagerPhoto.currentItem - 1, true)
                }

                // Keeps only files still on disk, so a failed delete leaves its page in place;
                // updateDateTime runs in the commit callback so the title reads the updated list.
                adapter.submitList(adapter.currentList.filter { it.exists() }) { updateDateTime() }
            }
        }
        dialog2.show(supportFragmentManager)
    }

    fun updateDateTime() {
        if (adapter.currentList.isEmpty()) {
            return
        }
        // An index outside the list yields null rather than throwing.
        val file = adapter.getItemOrNull(binding.viewPagerPhoto.currentItem)
        // A null file gives 0, so the title then shows the epoch start in the local time zone.
        val lastModified = file?.lastModified() ?: 0L
        binding.tvTitle.text = TimeUtils.millis2String(lastModified, "yyyy/MM/dd")
        binding.tvSubTitle.text = TimeUtils.millis2String(lastModified, "HH:mm")
    }
}
