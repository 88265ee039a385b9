package com.video.player.easy.downloader.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.facebook.appevents.j_2
import ui.ErrorLogger
import com.video.player.easy.downloader.ui.bookmark.BookmarkActivity
import ui.dialog.DialogMarker

/**
 * Registers itself on the view lifecycle in onViewCreated and removes itself in onDestroyView.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment(), LifecycleEventObserver {

    /**
     * Kept across onDestroyView, so a recreated view reuses the same root and its state.
     */
    private var binding: VB? = null
    private var needsViewInit = true

    var createdAt = System.currentTimeMillis()

    final override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {}
            Lifecycle.Event.ON_START -> {}
            Lifecycle.Event.ON_RESUME -> {
                // Errors from onResumed are logged and swallowed, so currentFragment is still
                // updated below.
                try {
                    onResumed()
                } catch (t: Throwable) {
                    ErrorLogger.logError(t)
                }
                (activity as? DialogMarker)?.let {
                    (it as? BookmarkActivity)?.currentFragment = this
                }
            }
            Lifecycle.Event.ON_PAUSE -> {
                (activity as? DialogMarker)?.let {
                    (it as? BookmarkActivity)?.currentFragment = null
                }
            }
            else -> Unit
        }
    }

    open fun onVisible() {

    }
    protected open fun onResumed() {

    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A fragment that is not added returns no view.
        return if (!isAdded) {
            null
        } else {
            val cachedBinding = binding
            if (cachedBinding != null) {
                // Reusing the binding skips initViews and initData, but initListeners still runs
                // every time.
                needsViewInit = false
                val rootView = cachedBinding.root
                // The reused root must leave its old parent first, or adding it to the new
                // container throws IllegalStateException.
                val parent = rootView.parent
                val viewGroup =if (parent is ViewGroup) parent else null
                if (viewGroup != null) viewGroup.removeView(rootView)
                rootView
            } else {
                val newBinding = createBinding(inflater)
                binding = newBinding
                needsViewInit = true
                // createBinding may return null, which gives no view.
                newBinding?.root
            }
        }
    }

    protected abstract fun createBinding(inflater: LayoutInflater): VB?

    override fun onDestroyView() {
        super.onDestroyView()
        viewLifecycleOwner.lifecycle.removeObserver(this)
    }

    protected abstract fun initViews(view: View)


    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val currentBinding = binding
        if (currentBinding != null) {
            j_2.G0(currentBinding, this)
        }
        if (needsViewInit){
            initViews(view)
            initData()
        }

        initListeners()

        val currentLifecycleOwner = viewLifecycleOwner.lifecycle
        currentLifecycleOwner.addObserver(this)
    }

    protected fun setStatusBarMode(dark: Boolean) {
        val window = activity?.window
        if (window != null) j_2.H0(window, dark)
    }

    open fun isStatusBarLight(): Boolean {
        return false
    }

    protected abstract fun initData()
    protected abstract fun initListeners()


}
