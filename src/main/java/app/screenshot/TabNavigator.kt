/*
 * Keeps a browser-style tab strip as two ordered lists of entries, normal and private, and drives
 * a small set of shared fragments that render them: one web fragment for every web tab, plus one
 * downloads fragment and one player fragment. Each add, select or move first calls
 * saveCurrentState, which writes the live web page's state to a per-tab file named from the
 * entry's shotId. It then changes currentIndex and currentFragment and hands the fragment to
 * fragmentHost. Only normal-mode state reaches PrefsStore, through persistTabs; private tabs stay
 * in memory, and reset deletes their page files. A currentIndex of -1 marks that no tab is current
 * after a mode switch.
 */
package app.screenshot

import android.app.Application
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.b_2
import androidx.webkit.WebViewAssetLoader.AssetsPathHandler as AssetPathHandler
import app.assethandler.PathHandlerConfig
import app.assetloader.AssetLoader
import app.browser.AppScope
import app.browser.PrefsStore
import app.browser2.WebViewHolder
import app.dialogs.TabNavigator as TabFragmentHost
import app.download.TabsChangedEvent
import app.ui.binding.FragmentBrowserBinding
import com.google.gson.internal.e_2
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.ui.base.BaseTabFragment
import com.video.player.easy.downloader.ui.main.tabs.DownloadTabFragment
import com.video.player.easy.downloader.ui.main.tabs.PlayerTabFragment
import com.video.player.easy.downloader.ui.main.tabs.WebViewTabFragment
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.LinkedList
import kotlinx.coroutines.launch

object TabNavigator {
    /**
     * Entries are keyed by shotId: -1 is the downloads tab, -2 the player tab, and a value of 0 or
     * more is a web tab whose saved page lives in the file BUNDLE_SAVE_ plus that id.
     */
    val privateTabs = LinkedList<ScreenshotEntry>()
    val normalTabs  = LinkedList<ScreenshotEntry>()
    /**
     * Position of the current entry in whichever list privateMode selects. It is -1 after
     * setPrivateMode, which makes saveCurrentState and moveTab do nothing until openTab or a
     * select sets it again.
     */
    var currentIndex = 0
    /**
     * Source of web-tab shotIds. addWebTab and moveTab post-increment it so that ids are not
     * reused, and persistTabs saves it.
     */
    var nextTabId: Int = 0
    var fragmentHost: TabFragmentHost? = null
    /**
     * selectTab reads its configured flag before saving, and saveCurrentState clears that flag.
     */
    var browserState: WebViewHolder? = null
    var currentFragment: BaseTabFragment<*>? = null
    val currentTab: BaseTabFragment<*>? get() = currentFragment
    /** The Java-style names some callers use. */
    val INSTANCE: TabNavigator get() = this
    /**
     * JvmName is needed because the property's own getter already takes the JVM name
     * getBrowserState; the same holds for the next line.
     */
    @JvmName("browserStateNow") fun getBrowserState() = browserState
    @JvmName("currentFragmentNow") fun getCurrentFragment() = currentFragment
    /**
     * Slot 0 holds the web fragment, 1 the downloads fragment and 2 the player fragment. Each slot
     * is filled lazily from fragmentHost.findTab or a new instance, then reused for every tab of
     * that kind.
     */
    val fragments=arrayOfNulls<BaseTabFragment<*>>(4)
    /**
     * The setter is renamed so its JVM signature does not clash with the setPrivateMode(Boolean)
     * function below.
     */
    @set:JvmName("assignPrivateMode")
    var privateMode=false
    /**
     * Served by assetLoader, whose only handler covers this host and the /assets/ prefix.
     */
    val guideVideoUri: Uri = Uri.Builder()
        .scheme("https")
        .authority("appassets.androidplatform.net")
        .path("/assets/guide/assets/guide.mp4")
        .build()
    /**
     * The app-assets domain, https only; the only entry serves
     * /assets/.
     */
    val assetLoader = AssetLoader(
        listOf(PathHandlerConfig("appassets.androidplatform.net", "/assets/", false, AssetPathHandler(e_2.k())))
    )
    /**
     * Drops every tab and fragment reference, destroys the WebView and nulls the chrome client's
     * listener, containers and lastItem before the holder is released.
     */
    fun reset(){
        fragments.forEachIndexed { index, baseTabFragment ->
            fragments[index]=null
        }
        val bs=browserState
        if (bs!=null){
            bs.webView?.destroy()
            val c= bs.chromeClient
            c.listener=null
            c. contentContainer = null
            c. customViewContainer = null
            c. lastItem = null
        }
        browserState=null
        currentFragment=null
        normalTabs.clear()
        privateMode=false
        // A copy is iterated because privateTabs is cleared just below while the coroutine may
        // still be running.
        val closedTabs = ArrayList(privateTabs)
        AppScope.launch {
            // drop the saved page state of the closed private tabs
            for (entry in closedTabs) deleteFile("BUNDLE_SAVE_" + entry.shotId, e_2.k())
        }
        privateTabs.clear()
        currentIndex=0

    }
    /**
     * Reads the index that setPrivateMode and moveTab store under the same key, or 0 if none is
     * stored.
     */
    fun getSavedIndex():Int {
        return PrefsStore.getInt("kjnfkjwakjnsdfwefthj", 0)
    }

    /**
     * Returns copies, so callers cannot change the live lists.
     */
    fun getTabList(private:Boolean):ArrayList<ScreenshotEntry>{
        return if (private){
            ArrayList(privateTabs)
        }else ArrayList(normalTabs)
    }
    fun getTabCount()=if (privateMode)privateTabs.size else normalTabs.size

    /**
     * Inserts a downloads entry just after index, or at index itself when the list is empty. For
     * example, with three entries and index 1, it lands at position 2 and becomes current.
     * saveCurrentState runs first so that the outgoing web page is saved under the old
     * currentIndex.
     */
    fun addDownloadTab(index: Int) {
        saveCurrentState()
        val list = if (privateMode) privateTabs else normalTabs
        var i = if (list.size > 0) index + 1 else index
        list.add(i, ScreenshotEntry(-1, e_2.m().getString(R.string.FD_doc_down1)))
        if (fragments[1] == null) {
            fragments[1] = fragmentHost?.findTab(DownloadTabFragment::class.java) as? DownloadTabFragment
                ?: DownloadTabFragment()
        }
        val fragment = fragments[1]
        currentIndex = i
        currentFragment = fragment
        persistTabs()
        fragment?.let { fragmentHost?.selectTab(it) }

    }
    /**
     * Same flow as addDownloadTab, with shotId -2 and fragment slot 2.
     */
    fun addPlayerTab(index: Int) {
        saveCurrentState()
        val list = if (privateMode) privateTabs else normalTabs
        var i = if (list.size > 0) index + 1 else index
        list.add(i, ScreenshotEntry(-2, e_2.m().getString(R.string.FD_player_page)))
        if (fragments[2] == null) {
            fragments[2] = fragmentHost?.findTab(PlayerTabFragment::class.java) as? PlayerTabFragment
                ?: PlayerTabFragment()
        }
        val fragment = fragments[2]
        currentIndex = i
        currentFragment = fragment
        persistTabs()
        fragment?.let { fragmentHost?.selectTab(it) }

    }
    /**
     * Same insertion rule, but the entry takes a fresh shotId from nextTabId. A reused web
     * fragment gets clearCacheOnResume set, and the url is handed over through pendingUrl.
     */
    fun addWebTab(index: Int, url: String?) {
        saveCurrentState()
        val list = if (!privateMode) normalTabs else privateTabs
        var i = if (list.size > 0) index + 1 else index
        list.add(i, ScreenshotEntry(nextTabId++, e_2.m().getString(R.string.FD_doc_HM)))
        var fragment = fragments[0] as? WebViewTabFragment
        if (fragment == null) {
            fragment = fragmentHost?.findTab(WebViewTabFragment::class.java) as? WebViewTabFragment
                ?: WebViewTabFragment()
            fragments[0] = fragment
        } else {
            fragment.clearCacheOnResume = true
        }
        fragment.pendingUrl = url
        currentIndex = i
        currentFragment = fragment
        persistTabs()
        fragmentHost?.selectTab(fragment)

    }
    fun selectTab(index: Int, url: String?) {
        // An index of -1 is read as the first tab.
        val position = if (index == -1) 0 else index
        // configured is read before saveCurrentState, because that call resets the flag to false.
        val configured = browserState?.configured ?: false
        saveCurrentState()
        val isPrivate = privateMode
        val list = if (isPrivate) privateTabs else normalTabs
        val fragReused: BaseTabFragment<*>
        // an empty list falls back to the web tab
        val shotId = if (list.isNotEmpty()) {
            // An index past the end returns with nothing selected, although the current state has
            // already been saved.
            if (position >= list.size) return
            list[position].shotId
        } else 0
        var webReused=false
        when (shotId) {
            -1 -> {
                fragReused = fragments[1] as? DownloadTabFragment
                    ?: (fragmentHost?.findTab(DownloadTabFragment::class.java)
                            as? DownloadTabFragment
                            ?: DownloadTabFragment()).also { fragments[1] = it }
            }
            -2 -> {
                fragReused = (fragments[2] as? PlayerTabFragment
                    ?: (fragmentHost?.findTab(PlayerTabFragment::class.java) as? PlayerTabFragment
                            ?: PlayerTabFragment()).also { fragments[2] = it }).apply {
                    // For the player tab, url carries a page number. A non-numeric string is
                    // logged, and pendingPage keeps its previous value.
                    url?.let {
                        try {
                            pendingPage = it.toInt()
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                }
            }
            else -> {
                var w = fragments[0] as? WebViewTabFragment
                 if (w == null) {
                     w = fragmentHost?.findTab(WebViewTabFragment::class.java)
                         as? WebViewTabFragment ?: WebViewTabFragment()
                    fragments[0] = w
                } else webReused=true
                 w.pendingUrl = url
                fragReused = w
                // Saved page state is loaded when the position changes, when the web fragment was
                // just created, or when the browser was configured. Selecting the current position
                // again, with a reused fragment and no configured flag, leaves the page as it is.
                if (currentIndex != position || (!webReused || configured)) {
                    val saved: Bundle? = if (list.isNotEmpty() && position < list.size)
                        loadBundle(
                            "BUNDLE_SAVE_" + list[position].shotId,
                            e_2.k()
                        )
                    else null
                    // The shared WebView is cleared before another tab's state is applied to it.
                    browserState?.webView?.apply {
                        clearCache(false)
                        clearHistory()
                        stopLoading()
                    }
                    // If the views are not built yet, the bundle waits in savedState; otherwise it
                    // is restored at once. A null bundle is passed on the same way.
                    if (!w.viewsInitialized) w.savedState = saved else w.restoreState(saved)

                }
            }
        }
        currentIndex = position
        currentFragment = fragReused
        // Only normal mode records the tab kind (0 web, -2 player, -1 downloads) and the index,
        // using the same keys as persistTabs.
        if (!isPrivate) {
            if (currentFragment is WebViewTabFragment) PrefsStore.saveInt(0, "rthrthhkuhwefdqef")
            else if (currentFragment is PlayerTabFragment) PrefsStore.saveInt(-2, "rthrthhkuhwefdqef")
            else if (currentFragment is DownloadTabFragment) PrefsStore.saveInt(-1, "rthrthhkuhwefdqef")
            PrefsStore.saveInt(currentIndex, "rthergwegfweffwefw")
        }

        fragmentHost?.selectTab(fragReused)

    }
    fun closeQuietly(closeable: Closeable?) {
        if (closeable == null) return
        try {
            closeable.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    fun deleteFile(fileName:String, application: Application){
        val file = File(application.filesDir, fileName)
        if (file.exists())
            file.delete()
    }
    /**
     * Returns null when the file is missing, over the size limit, or cannot be read back as a
     * Bundle.
     */
    fun loadBundle(fileName: String, application: Application): Bundle? {
        val file = File(application.filesDir, fileName)
        if (!file.exists()) return null
        // saved states above 70 MB are discarded
        if (file.length() > 73400320L) {
            file.delete()
            return null
        }
        var fis: FileInputStream? = null
        var parcel: Parcel? = null
        try {
            fis = FileInputStream(file)
            parcel = Parcel.obtain()
            // The whole file is read into one buffer sized from the channel, unmarshalled, and
            // rewound to position 0 before readBundle.
            val size = fis.channel.size().toInt()
            val buffer = ByteArray(size)
            fis.read(buffer, 0, size)
            parcel.unmarshall(buffer, 0, size)
            parcel.setDataPosition(0)
            // A null result makes !! throw NullPointerException, which the RuntimeException branch
            // turns into a null return.
            val bundle = parcel.readBundle(ClassLoader.getSystemClassLoader())!!
            bundle.putAll(bundle)
            return bundle
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: RuntimeException) {
            // unreadable saved state is ignored
        } finally {
            // Runs on every path, including after the bundle has been returned.
            parcel?.recycle()
            closeQuietly(fis)
        }
        return null
    }
    /**
     * Does nothing in private mode or with no current fragment, so private tabs are never written.
     * Otherwise it saves the kind code, the index, the normal list and nextTabId.
     */
    fun persistTabs() {
        if (currentFragment == null || privateMode) return
        val index = currentIndex
        if (currentFragment is WebViewTabFragment) PrefsStore.saveInt(
            0, "rthrthhkuhwefdqef"
        ) else if (currentFragment is PlayerTabFragment) PrefsStore.saveInt(
            -2, "rthrthhkuhwefdqef"
        ) else if (currentFragment is DownloadTabFragment) PrefsStore.saveInt(
            -1, "rthrthhkuhwefdqef"
        )
        PrefsStore.saveInt(index, "rthergwegfweffwefw")
        PrefsStore.saveList(normalTabs
          , "rfhrtnwnxfgb")
        PrefsStore.saveInt(nextTabId, "kliajlvlanukenvdsav")
    }
    fun saveCurrentState() {
        // -1 means setPrivateMode just detached the tab, so there is no page to save.
        if (currentIndex == -1) return
        val bh = browserState
        // A set configured flag is consumed here: this call clears it and skips saving once.
        if (bh != null && bh.configured) {
            bh.configured = false
            return
        }
        val frag = currentFragment
        if (frag != null) {
            // Non-web tabs have no page state, so only the list is persisted.
            if (frag !is WebViewTabFragment) {
                        persistTabs()
                return
            }
            val wv = bh?.webView
            val url = wv?.url
            val isPrivate = privateMode
            val list = if (isPrivate) privateTabs else normalTabs
            // Skips the save when currentIndex no longer points inside the list.
            if (currentIndex < list.size) {
                if (url != null && url != "about:blank") {
                    val bundle = Bundle()
                    // saveState runs here on the calling thread; the coroutine only marshals the
                    // bundle and writes the file.
                    val oldBundle = if (bh != null) {
                        Bundle(ClassLoader.getSystemClassLoader()).also {
                            bh.webView?.saveState(it) // Bundle Web View actuel
                        }
                    } else
                        null
                    bundle.putString("SAVE_URL", url)
                    bundle.putBundle("BUNDLE_SAVE_", oldBundle)
                       // The path is fixed before the launch, so later changes to currentIndex
                       // cannot redirect the write.
                       val path="BUNDLE_SAVE_" +list[currentIndex].shotId
                    AppScope.launch {
                        // store the page state so the tab can be restored later
                        val parcel = Parcel.obtain()
                        var fos: FileOutputStream? = null
                        try {
                            parcel.writeBundle(bundle)
                            fos = FileOutputStream(File(e_2.k().filesDir, path))
                            fos.write(parcel.marshall())
                        } catch (e: IOException) {
                            e.printStackTrace()
                        } finally {
                            closeQuietly(fos)
                            parcel.recycle()
                        }
                    }
                } else {
                    // A blank or missing page leaves no file, so a later selectTab finds nothing
                    // to restore and passes null.
                    val path = "BUNDLE_SAVE_" + list[currentIndex].shotId
                    AppScope.launch { deleteFile(path, e_2.k()) }
                }
                // The title becomes the home string when the fragment is not added or its home
                // layout is visible. Otherwise it is the WebView title, or an empty string.
                list[currentIndex].title =
                    if (!frag.isAdded)  e_2.m().getString(R.string.FD_doc_HM)
                    else{
                        if (((frag.binding!! as FragmentBrowserBinding).homeLayout.container as RelativeLayout).visibility == View.VISIBLE) e_2.m().getString(R.string.FD_doc_HM)
                        else bh?.webView?.title ?: ""
                    }
                persistTabs()
            }
        }
    }
    /**
     * Stores the old index under the key getSavedIndex reads and sets currentIndex to -1, so the
     * next saveCurrentState does nothing and openTab starts from 0. A new TabsChangedEvent is then
     * passed to b_2.
     */
    fun setPrivateMode(private: Boolean) {
        privateMode = private
        PrefsStore.saveInt(currentIndex, "kjnfkjwakjnsdfwefthj")
        currentIndex = -1
        currentFragment = null
        browserState?.setCacheEnabled(private)
        b_2
            .v(TabsChangedEvent::class.java.name)
            .e(TabsChangedEvent())
    }
    /**
     * Moves the current entry to the end of the other list and makes it current. For example, when
     * the target list has two entries, the moved entry lands at index 2.
     */
    fun moveTab(private: Boolean) {
        if (currentIndex == -1) return
        privateMode = private
        browserState?.setCacheEnabled(private)
        PrefsStore.saveInt( currentIndex
           , "kjnfkjwakjnsdfwefthj")
        val src =
            if (private)  normalTabs

            else privateTabs
        val dst =
            if (private) privateTabs
            else normalTabs
        if (private) {
            val entry = src.removeAt(currentIndex)
            currentIndex = dst.size
            dst.add(entry)
            // Moving the last normal tab to private leaves a new home web tab behind, so this move
            // never leaves the normal list empty.
            if (src.size == 0) src.add(0, ScreenshotEntry(nextTabId++, e_2.m().getString(R.string.FD_doc_HM)))
        } else {
            val entry = src.removeAt(currentIndex)
            currentIndex = dst.size
            dst.add(entry)
        }
        b_2.v(TabsChangedEvent::class.java.name).e(TabsChangedEvent())
    }
    /** Opens [url] in the tab of [kind]: 0 web, 1 downloads, 2 player (the [fragments] slots). */
    fun openUrl(kind: Int, url: String?) = openTab(
        when (kind) { 1 -> DownloadTabFragment::class.java; 2 -> PlayerTabFragment::class.java; else -> WebViewTabFragment::class.java }, url)
    fun openTab(clazz:Class<*>, url:String?) {
        if (currentIndex == -1)
            currentIndex=0
        val list=if (privateMode) privateTabs
        else normalTabs
        // Already on that kind of fragment: reselect the current position so the url is still
        // delivered.
        if (currentFragment?.javaClass==clazz){
            selectTab(currentIndex, url)
            return
        }
        // Otherwise the first entry of that kind is selected: shotId 0 or more for web, -2 for
        // player, -1 for downloads. A new tab is added after the current one only when no such
        // entry exists.
        if (clazz==WebViewTabFragment::class.java){
            if (list.let { list_->
                    list_.forEachIndexed{ index, entry->
                        if (entry.shotId>=0) {
                            selectTab(index, url)
                            // return@let leaves the let block from inside the inline
                            // forEachIndexed, so the search stops at the first match.
                            return@let true
                        }
                    }
                    return@let false
                }){
                return
            }
           addWebTab( currentIndex, url)
        }
        else if (clazz==PlayerTabFragment::class.java){
            if (list.let { list_->
                    list_.forEachIndexed{ index, entry->
                        if (entry.shotId==-2) {
                            selectTab(index, url)
                            return@let true
                        }
                    }
                    return@let false
                }){
                return
            }
            addPlayerTab(currentIndex)
        }
        else if (clazz==DownloadTabFragment::class.java){
            if (list.let { list_->
                    list_.forEachIndexed{ index, entry->
                        if (entry.shotId==-1) {
                            selectTab(index, url)
                            return@let true
                        }
                    }
                    return@let false
                }){
                return
            }
            addDownloadTab(currentIndex)
        }
    }
}
