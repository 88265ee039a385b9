/*
 * Single callback class whose kind picks one of ten unrelated actions on target. Kinds 0 to 3
 * start a reload or show a result on the activity or fragment held in target. Kind 4 puts the
 * chosen search engine's icon on the search bar, saves the engine as default and posts
 * SearchEngineChangedEvent. Kinds 5 and above work on the objects passed as target and p1 and
 * return a lookup result, Unit or a Boolean. Every cast assumes kind matches the types of target
 * and argument, so a mismatch throws ClassCastException.
 */
package com.video.player.easy.downloader.ui.file

import com.video.player.easy.downloader.ui.guide.GuideTabActivity
import com.video.player.easy.downloader.ui.main.tabs.WebViewTabFragment
import com.video.player.easy.downloader.ui.main.widget.SearchInputBar
import common.SearchEngine
import common.SearchEngines
import event.SearchEngineChangedEvent

class PendingDownload(val target: Any, val kind: Int) : (Any) -> Any {
    /**
     * Kinds 0 to 3 share handleResult, which branches on kind again, so their argument only has to
     * cast to Boolean.
     */
    override fun invoke(p1: Any): Any {
        return when (kind) {
            0 -> {
                handleResult(
                    p1 as Boolean
                )
            }

            1 -> {
                handleResult(
                    p1 as Boolean
                )
            }

            2 -> {
                handleResult(
                    p1 as Boolean
                )
            }

            3 -> {
                handleResult(
                    p1 as Boolean
                )
            }

            4 -> {
                val searchEngine = p1 as SearchEngine
                (target as SearchInputBar).getBinding().ivSearchEngine.setImageResource(
                    searchEngine.iconRes
                )
                SearchEngines.setDefaultEngine(
                    searchEngine
                )
                androidx.appcompat.app.b_2.v(SearchEngineChangedEvent::class.java.name).post(SearchEngineChangedEvent())
                Unit
            }

            5 -> {
                val className = p1 as wk.f_2
                val builtIns = target as vj.k_2
                val fqName = vj.p_2.k
                val memberScope = (builtIns.l().K(fqName) as bk.y_2).z
                // A null lookup ends in AssertionError naming the missing class; a result of the
                // wrong type fails at the check below.
                val classifier = memberScope.c(className, fk.c_2.FROM_BUILTINS)
                    ?: throw AssertionError(
                        "Built-in class " + fqName.c(
                            className
                        ) + " is not found"
                    )
                if (classifier !is yj.g_2) {
                    throw AssertionError(
                        "Must be a class descriptor " + className + ", but was " + classifier
                    )
                }
                // The result is returned typed as Any, so callers have to cast it back.
                classifier
            }

            6 -> {
                val typeRefiner = p1 as ol.i_2
                val owner = target as bk.a_2
                typeRefiner as ol.h_2
                owner.u.u.invoke() as nl.f0_2
            }

            7 -> {
                (target as hk.a_2).e.q0(
                    p1 as yj.d_2
                )
                Unit
            }

            8 -> {
                val descriptor = p1 as yj.d_2
                // This is an identity comparison, not equals: it is true only when the result is
                // the very object held in target.
                descriptor.h_4() === target as yj.m_2
            }

            else -> {
                val descriptor = p1 as yj.d_2
                // True only for members whose visibility is not excluded and that have no match in the class
                if (!yj.s_2.e(descriptor.visibility)) {
                    yj.s_2.c(yj.s_2.l, descriptor, target as yj.g_2) == null
                } else {
                    false
                }
            }
        }
    }

    /**
     * The flag is never read; what happens depends only on kind.
     */
    private fun handleResult(flag: Boolean) {
        when (kind) {
            0 -> {
                val activity = target as BrowseAudioActivity
                // One pending load per request that is started below
                activity.pendingTabCount = if (activity.folderName == null) 2 else 1
                if (activity.folderName == null) {
                    activity.viewModel.loadFolders(activity, true) {
                        // Example: with no folder name the counter starts at 2, so progress is
                        // hidden only after both the folder and media callbacks have run. With a
                        // folder name it starts at 1, and the media callback alone hides it.
                        activity.pendingTabCount--
                        if (activity.pendingTabCount <= 0) {
                            activity.showProgress(false)
                        }
                    }
                }
                activity.viewModel.loadMediaFiles(activity, true) {
                    activity.pendingTabCount--
                    if (activity.pendingTabCount <= 0) {
                        activity.showProgress(false)
                    }
                }
            }

            1 -> {
                val activity = target as BrowseVideoActivity
                // This uses the same counting as kind 0, but on the video activity and with false
                // passed to both loads.
                activity.tabRequestCount = if (activity.folderTitle == null) 2 else 1
                if (activity.folderTitle == null) {
                    activity.browseViewModel.loadFolders(activity, false) {
                        activity.tabRequestCount--
                        if (activity.tabRequestCount <= 0) {
                            activity.showProgress(false)
                        }
                    }
                }
                activity.browseViewModel.loadMediaFiles(activity, false) {
                    activity.tabRequestCount--
                    if (activity.tabRequestCount <= 0) {
                        activity.showProgress(false)
                    }
                }
            }

            2 -> {
                val activity = target as GuideTabActivity
                activity.showDetectorResult()
            }

            else -> {
                val fragment = target as WebViewTabFragment
                fragment.showDetectedDownloads()
            }
        }
    }
}
