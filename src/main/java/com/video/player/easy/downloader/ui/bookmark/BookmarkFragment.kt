/*
 * Shows one folder level of bookmarks in a list, lets the user select and delete rows, and walks
 * back up nested folders. The path of folder ids is kept in folderStack, seeded with the root "0"
 * in initData, and each move loads that folder through SubscriptionPlan.loadFolder. New lists
 * reach the fragment through the view model's bookmarkList, observed by BookmarkObserver kind 0.
 * Select mode is a flag on the adapter that setSearchMode turns on and off, and the hosting
 * activity is told of each change.
 */
package com.video.player.easy.downloader.ui.bookmark

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.EventBus
import androidx.emoji2.text.ClickRefs
import androidx.fragment.app.viewModels
import app.bookmark.ui.BookmarkActivityRef
import app.bookmark.ui.BookmarkListController
import app.bookmark.ui.BookmarkObserver
import app.bookmark.ui.BookmarkResultCallback
import app.bookmark.ui.BookmarkListViewModel as SubscriptionPlan
import callbacks.FragmentEventObserver
import app.ads2.ButtonClickListener
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.databinding.FragmentBookmarkBinding
import com.video.player.easy.downloader.ui.base.BaseFragment
import app.dialog2.ConfirmDialog
import app.download.UserProfileData
import app.feedback.ObserverAdapter
import popup.MorePopup
import java.util.Stack

class BookmarkFragment : BaseFragment<FragmentBookmarkBinding>() {
    var editLauncher: ActivityResultLauncher<Intent>? = null
    var addLauncher: ActivityResultLauncher<Intent>? = null
    var parentId: String? = null
    var bookmarkListener: BookmarkActivityRef? = null
    /**
     * Folder ids from the root down to the folder shown. The top is the current folder, and a size
     * of 1 means the root is shown.
     */
    val folderStack: Stack<String> = Stack<String>()

    /**
     * The popup and the dialog are kept here so onDestroyView can dismiss them if they are still
     * showing.
     */
    var popupWindow: MorePopup? = null
    var deleteDialog: ConfirmDialog? = null

    /**
     * Id of the folder shown. "0" is the root, and this id also decides whether the activity's add
     * button is visible.
     */
    var currentParentId = "0"
    val adapterLazy: Lazy<BookmarkListController> = lazy {
        // As androidx.activity.e_2 kind 3 builds it: row taps go to ActivityActionDispatch, the more button to the row menu.
        BookmarkListController().apply {
            provider = app.ui.list.ItemClickListener { position, _ -> app.actions.ActivityActionDispatch(3, this@BookmarkFragment, this).invoke(position) }
            itemListener = app.bookmark.ui.BookmarkItemListener(this@BookmarkFragment, 0)
        }
    }

    val viewModelLazy: Lazy<SubscriptionPlan> = viewModels<SubscriptionPlan>()
    var newFolderLauncher: ActivityResultLauncher<Intent>? = null
    @get:JvmName("adapterValue")
    val adapter: BookmarkListController get() = getAdapter()
    @get:JvmName("viewModelValue")
    val viewModel: SubscriptionPlan get() = getViewModel()

    /**
     * When isSearch is true, select mode is on: the search bar is hidden, the adapter flag is set
     * and every row is redrawn. The state is also copied into the host activity's edit mode when a
     * listener is set.
     */
    fun setSearchMode(isSearch: Boolean) {
        requireBinding().searchbar.visibility = if (isSearch) View.GONE else View.VISIBLE
        getAdapter().isSelectMode = isSearch
        getAdapter().notifyDataSetChanged()
        bookmarkListener?.let { BookmarkActivity.setEditMode(it.activity, isSearch) }
    }

    /** Removes the chosen rows: they are marked deleted, and the rest stay listed. */
    fun deleteItems(remaining: List<app.bookmark.ui.BookmarkListItem>, selected: List<app.bookmark.ui.BookmarkListItem>, all: List<app.bookmark.ui.BookmarkListItem>) {
        // The view model deletes the bookmark behind each selected row, while the adapter is given
        // the kept rows separately.
        getViewModel().deleteBookmarks(selected.map { it.bookmark })
        // Select mode ends once the list is in: every row is redrawn with its new position.
        getAdapter().submitList(remaining) {
            setSearchMode(false)
            // The empty-state views are used only when no rows remain.
            if (remaining.isEmpty()) updateEmptyViews()
        }
    }

    fun setSelectMode(isSelect: Boolean) = setSearchMode(isSelect)

    fun getAdapter(): BookmarkListController {
        return adapterLazy.value
    }

    fun getViewModel(): SubscriptionPlan {
        return viewModelLazy.value
    }

    fun updateEmptyViews() {
        val b: FragmentBookmarkBinding = requireBinding()
        // The bookmark empty state is shown and the search empty state hidden. The list is hidden
        // in both branches, and only the search bar depends on depth.
        b.clBookmarkEmpty?.visibility = View.VISIBLE
        b.clSearchEmpty?.visibility = View.GONE
        // The search bar is only kept visible inside a sub-folder
        if (folderStack.size <= 1) {
            b.searchbar?.visibility = View.GONE
            b.recyclerview?.visibility = View.GONE
        } else {
            b.searchbar?.visibility = View.VISIBLE
            b.recyclerview?.visibility = View.GONE
        }
    }

    fun showDeleteDialog(title: String, confirmed: String, onConfirmAction: (() -> Unit)?) {
        val cancel: String = getString(R.string.FD_doc1_cancel)
        val confirmTold: String = getString(R.string.FD_doc_delete3)
        // A new ConfirmDialog is built on every call and replaces the one stored before.
        // onConfirmAction is handed to it as its confirm callback.
        deleteDialog = ConfirmDialog()
        deleteDialog?.setTitleAndDesc(title, confirmed)
        deleteDialog?.setButtonTexts(cancel, confirmTold)
        deleteDialog?.confirmCallback = onConfirmAction
        deleteDialog?.show(getParentFragmentManager(), null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (popupWindow != null && popupWindow!!.isShowing()) {
            popupWindow?.dismiss()
        }
        // dismissAllowingStateLoss lets the dialog close even after the fragment's state has been
        // saved.
        if (deleteDialog != null && deleteDialog!!.isVisible) {
            deleteDialog!!.dismissAllowingStateLoss()
        }
    }

    override fun initViews(rootView: View) {
        requireBinding().recyclerview.adapter = getAdapter()
    }

    override fun initData() {
        val btnSearch = requireBinding().btnSearch
        val searchClickRef = ClickRefs.forTextView(btnSearch, "btnSearch")
        btnSearch.setOnClickListener(ButtonClickListener(searchClickRef, this, 3))

        // All three launchers share BookmarkResultCallback and are told apart by kind: 0 for new
        // folder, 1 for edit, 2 for add.
        newFolderLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(), BookmarkResultCallback(this, 0))

        editLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(), BookmarkResultCallback(this, 1))

        addLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(), BookmarkResultCallback(this, 2))

        val d = getViewModel().bookmarkList
        val listObserver = BookmarkObserver(this, 0)
        d.observe(this, ObserverAdapter(1, listObserver))

        // BookmarkObserver kind 1 receives the search bar's text.
        requireBinding().searchbar.onSearchText = BookmarkObserver(this, 1)

        // Back handling only pops while more than one id remains, so the root always stays at the
        // bottom.
        folderStack.push(this.currentParentId)

        SubscriptionPlan.loadFolder(getViewModel(), this.currentParentId)
    }

    override fun initListeners() {
        // FragmentEventObserver kind 5 handles events posted under UserProfileData's class name.
        EventBus.get(UserProfileData::class.java.name)
            .observe(this, FragmentEventObserver(this, 5))
    }

    // Back handling: leaves select mode first, then walks up the folder stack
    override fun isStatusBarLight(): Boolean {
        if (!isResumed) {
            return false
        }
        // The copy holds the same row objects, so clearing selected changes the adapter's rows,
        // which setSearchMode then redraws.
        val items = getAdapter().currentList.toMutableList()
        if (getAdapter().isSelectMode) {
            for (item in items
            ) {
                (item as app.bookmark.ui.BookmarkListItem).selected = false
            }
            setSearchMode(false)
            return true
        }
        // For example, with the stack [0, a, b], b is popped and folder a is loaded, and true is
        // returned. With [0], nothing changes and false is returned.
        if (folderStack.size > 1) {
            folderStack.pop()
            currentParentId = folderStack.peek()
            SubscriptionPlan.loadFolder(getViewModel(), currentParentId)

            bookmarkListener?.let { v ->
                val isRoot = currentParentId == "0"
                val b = v.activity.binding
                // INVISIBLE hides the add button below the root but keeps its space in the
                // toolbar.
                b.ivAdd.visibility = if (isRoot) View.VISIBLE else View.INVISIBLE
            }
            return true
        }
        return false
    }

    override fun createBinding(inflater: LayoutInflater): FragmentBookmarkBinding {
        return FragmentBookmarkBinding.inflate(layoutInflater)
    }

    private fun requireBinding(): FragmentBookmarkBinding {
        return this.binding as FragmentBookmarkBinding
    }
}
