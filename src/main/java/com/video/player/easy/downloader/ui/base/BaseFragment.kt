/*
 * Base for fragments that keep one view binding across view recreation. onCreateView either reuses
 * the cached binding, detaching its root from any old parent, or inflates a new one through the
 * createBinding chain, and records which case happened in needsViewInit. onViewCreated reads that
 * flag to run the setup and data hooks only after a fresh inflate, while the listener hooks run on
 * every view creation. The fragment then observes its view lifecycle: it calls onResumed on resume
 * and, when the host is a BookmarkActivity that is a DialogMarker, holds itself as that activity's
 * currentFragment until pause.
 */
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

abstract class BaseFragment<VB : ViewBinding> : Fragment(), LifecycleEventObserver {

    /**
     * Set only in onCreateView and never cleared here, so it survives onDestroyView and is reused
     * by the next view.
     */
    private var _binding: VB? = null

    /** The view binding; set from onCreateView until the fragment is destroyed. */
    @Suppress("UNCHECKED_CAST")
    val binding: VB
        get() = _binding as VB
    /**
     * Written by onCreateView and read by onViewCreated, so the flag depends on that call order.
     */
    private var needsViewInit = true

    var createdAt = System.currentTimeMillis()

    final override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {}
            Lifecycle.Event.ON_START -> {}
            Lifecycle.Event.ON_RESUME -> {
                try {
                    onResumed()
                } catch (t: Throwable) {
                    // A throwing onResumed is logged instead of propagated, so the
                    // current-fragment assignment below still runs.
                    ErrorLogger.log(t)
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
        return if (!isAdded) {
            null
        } else {
            val cachedBinding = _binding
            if (cachedBinding != null) {
                needsViewInit = false
                val rootView = cachedBinding.root
                val parent = rootView.parent
                val viewGroup =if (parent is ViewGroup) parent else null
                // A view can have only one parent, so the reused root is removed from its old
                // container before the fragment manager attaches it again.
                if (viewGroup != null) viewGroup.removeView(rootView)
                rootView
            } else {
                @Suppress("UNCHECKED_CAST")
                val newBinding = createBinding(inflater) as VB?
                _binding = newBinding
                needsViewInit = true
                newBinding?.root
            }
        }
    }

    // Binding creation: each default hands on to the next name; a screen overrides one.
    protected open fun createBinding(inflater: LayoutInflater): ViewBinding? = inflateBinding(inflater)
    /**
     * With no override, the chain ends in null, so onCreateView returns no view and the binding
     * stays null.
     */
    open fun inflateBinding(inflater: LayoutInflater): ViewBinding? = createBinding()
    open fun createBinding(): ViewBinding? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the addObserver at the end of onViewCreated, so each view lifecycle is
        // observed once.
        viewLifecycleOwner.lifecycle.removeObserver(this)
    }

    // View, data and listener hooks: screens name them in several ways, so each name is offered.
    protected open fun initViews(view: View) {}
    open fun initView(view: View) {}
    open fun setupViews(view: View) {}
    open fun onViewCreated(view: View) {}
    open fun bindItemLabels() {}
    open fun loadData() {}
    open fun onLoadData() {}
    open fun initListener() {}
    open fun registerEventListeners() {}
    open fun observeEvents() {}
    open fun observeViewModel() {}
    open fun initObservers() {}
    open fun refresh() = refreshWeb()
    open fun refreshWeb() {}
    open fun refreshState() {}
    open fun clearSearchBar() {}

    /** Back press on the screen: true when the fragment used it (a web page went back). */
    fun handleBackPressed(): Boolean = goBackInWeb()
    open fun goBackInWeb(): Boolean = false


    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val currentBinding = _binding
        if (currentBinding != null) {
            // The binding and this fragment are handed to j_2.G0 on every view creation, before
            // any hook runs.
            j_2.G0(currentBinding, this)
        }
        // On first creation needsViewInit is true, so the setup, initData and load hooks all run.
        // When the fragment comes back with its binding cached, only the listener hooks and the
        // observer below run again.
        if (needsViewInit){
            initViews(view)
            initView(view); setupViews(view); onViewCreated(view); bindItemLabels()
            initData()
            loadData(); onLoadData()
        }

        initListeners()
        initListener(); registerEventListeners(); observeEvents(); observeViewModel(); initObservers()

        val currentLifecycleOwner = viewLifecycleOwner.lifecycle
        currentLifecycleOwner.addObserver(this)
    }

    protected fun setLightMode(light: Boolean) = setStatusBarMode(light)
    protected fun applyDarkMode(light: Boolean) = setStatusBarMode(light)

    protected fun setStatusBarMode(dark: Boolean) {
        val window = activity?.window
        // With no host activity there is no window, and the call does nothing.
        if (window != null) j_2.H0(window, dark)
    }

    open fun isStatusBarLight(): Boolean {
        return false
    }

    protected open fun initData() {}
    protected open fun initListeners() {}


}
