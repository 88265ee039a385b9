/*
 * Receives calls from page script through @JavascriptInterface methods. onPlatformVideoIntercept
 * routes intercepted video JSON by a platform key. For most keys the JSON goes to a parser
 * launched in AppScope. For the Eprner and FS2 keys it is handled inline against the pending
 * downloads in DownloadConfig. checkedUrl and setCheckedUrl share the web client's visitedPaths
 * set, so the script can mark a page and later ask about it. Both act only while the given URL
 * equals the client's current URL.
 */
package app.browser2

import android.webkit.JavascriptInterface
import app.browser.AppScope
import app.browser.ImageStorage
import app.media.parse2.cacheWrite
import app.media.parse2.DownloadConfig
import app.media.parse2.DownloadItem
import app.media.parse2.EprnerFetchTask
import app.media.parse2.FaceBookFetchTask
import app.media.parse2.IjavFetchTask
import app.media.parse2.resolveMediaDefinitions
import app.media.parse2.PlaylistInfo
import app.media.parse2.resolvePlaylist
import app.media.parse2.resolveSources
import app.media.parse2.resolveStreamData
import app.media.parse2.tnaflixFetch
import app.media.parse2.TwitterFetchTask
import app.media.parse2.videoSource
import app.media.parse2.xhmsterFetch
import app.media.parse2.YouJzzFetchTask
import kotlinx.coroutines.launch

/**
 * The holder is used only to reach its webClient's current URL and its visitedPaths set.
 */
class JsInterceptBridge(
    private val host: WebViewHolder
)
 {

    /**
     * Android runs JavascriptInterface calls on a WebView background thread, not the UI thread, so
     * most branches hand their work to AppScope coroutines.
     */
    @JavascriptInterface
    fun onPlatformVideoIntercept(platform  : String, pageUrl:String,json : String){
        // A key that matches no branch is ignored. The YouJzz, XHmster, SpnkBng, Xvdeos and Xnx
        // branches first return early for pages that UrlUtils reports as blocked.
        when(platform){
            "MSM" -> {
                AppScope.launch {  videoSource(pageUrl,json) }
            }
            "SAA" -> {
                AppScope.launch {  resolveSources(pageUrl,json) }
            }
            "Eprner" -> {
                try {
                    // Copying the values into a new ArrayList makes the loop run over a snapshot
                    // of downloadMap rather than the live collection.
                    val downloadItems = ArrayList<DownloadItem>(DownloadConfig.downloadMap.values)
                        .filter {
                            it.pageUrl == pageUrl
                        }
                    // No download is waiting for this page, so the parsed playlist is stored in
                    // DownloadConfig.playlists under the page URL and nothing is started.
                    if (downloadItems.isEmpty()) {
                        DownloadConfig.playlists[pageUrl] =
                            com.blankj.utilcode.util.GsonUtils.fromJson(json, PlaylistInfo::class.java)
                        return
                    }

                    for (downloadItem in downloadItems) {
                        // The JSON is parsed again for each matching item, so each item receives
                        // its own PlaylistInfo.
                        val ok = com.blankj.utilcode.util.GsonUtils.fromJson(json, PlaylistInfo::class.java)

                        ok?.run {
                            // A thumbnail URL replaces the item's thumbnail. When the item has a
                            // url, the thumbnail is also cached in ImageStorage.thumbnails under
                            // that url. this@thumbnail names the thumbnail string because the
                            // inner run rebinds this to the url.
                            thumbnailUrl?.run thumbnail@{
                                downloadItem.thumbnailUrl = this//更新封面图url
                                downloadItem.url?.run {
                                    ImageStorage.thumbnails.put(
                                        this,
                                        this@thumbnail
                                    )
                                }
                            }
                            // Without a videoUrl, the item keeps the downloadUrl it already had.
                            videoUrl?.run {
                                downloadItem.downloadUrl =
                                    this
                            }
                        }

                        // The download starts even when parsing returned null, using the item's
                        // current downloadUrl. The third argument is null here and "m3u8" in the
                        // FS2 branch.
                        DownloadConfig.startDownload(downloadItem,downloadItem.downloadUrl
                            ,null)
                    }

                } catch (e : Exception){
                    // An exception ends the whole loop, so items after the failing one are not
                    // started in this call.
                    e.printStackTrace()
                }
            }
            "InstaGram" -> AppScope.launch {  cacheWrite(pageUrl,json) }
            "Twitter" -> {
                AppScope.launch {  TwitterFetchTask(pageUrl,json) }
            }
            "FaceBook" -> {
                AppScope.launch {  FaceBookFetchTask(pageUrl,json).run() }
            }
            "Tnaflix" ->{
                AppScope.launch {  tnaflixFetch(pageUrl,json) }
            }
            "IJAV" -> {
                AppScope.launch {  app.media.parse2.IjavFetchTask(pageUrl,json).run() }
            }
            "FS2" -> {
                // Same flow as the Eprner branch, except that each download is started with
                // "m3u8".
                try {
                    val downloadItems = ArrayList<DownloadItem>(DownloadConfig.downloadMap.values).filter {
                        it.pageUrl == pageUrl
                    }
                    if (downloadItems.isEmpty()){
                        DownloadConfig.playlists[pageUrl] =
                        com.blankj.utilcode.util.GsonUtils.fromJson(json, PlaylistInfo::class.java)
                        return
                    }
                    for(downloadItem in downloadItems) {
                        val ok = com.blankj.utilcode.util.GsonUtils.fromJson(json, PlaylistInfo::class.java)

                        ok?.run {
                            thumbnailUrl?.run thumbnail@{
                                downloadItem.thumbnailUrl = this
                                downloadItem.url?.run {
                                    ImageStorage.thumbnails.put(
                                        this,
                                        this@thumbnail
                                    )
                                }
                            }
                            videoUrl?.run {
                                downloadItem.downloadUrl = this
                            }
                        }

                        DownloadConfig.startDownload(downloadItem,downloadItem.downloadUrl
                            , "m3u8")
                    }
                }catch (e : Exception){
                    e.printStackTrace()
                }
            }
            "YouJzz" -> {
                if (UrlUtils.isBlockedUrl(pageUrl)) return
                // YouJzzFetchTask, xhmsterFetch, resolveStreamData and EprnerFetchTask take json
                // first and pageUrl second, the reverse of the other parsers.
                AppScope.launch {  YouJzzFetchTask(json,pageUrl).run() }
            }
            "XHmster" -> {
                if (UrlUtils.isBlockedUrl(pageUrl)) return
                AppScope.launch {  xhmsterFetch(json,pageUrl) }
            }
            "SpnkBng" -> {
                if (UrlUtils.isBlockedUrl(pageUrl)) return
                AppScope.launch {  resolveStreamData(json,pageUrl) }
            }
            "Noodle" -> AppScope.launch {  resolvePlaylist(pageUrl,json) }
            "PrnHub","RdTube" -> AppScope.launch {  resolveMediaDefinitions(pageUrl,json) }
            "Xvdeos","Xnx" -> {
                if (UrlUtils.isBlockedUrl(pageUrl)) return
                AppScope.launch {  EprnerFetchTask(json,pageUrl) }
            }
        }
    }



    // 调用检查
    @JavascriptInterface
    fun checkedUrl(pageUrl: String):Boolean{
        // Returns true only if the page is still the one the client is showing and setCheckedUrl
        // has already recorded it. A URL from a page that was left returns false.
        return if (pageUrl == host.webClient.currentUrl){
            pageUrl in host.webClient.visitedPaths
        } else {
            false
        }
    }

    // 回调获取的MP4视频列表
    @JavascriptInterface
    fun onVideoSourcesIntercept(pageUrl: String, url: String) {
    }

    // 回调获取的MP4视频文件
    @JavascriptInterface
    fun onVideoSrcIntercept(pageUrl: String, url: String) {
    }


    // 回调获取的MP3音频列表
    @JavascriptInterface
    fun onAudioSourcesIntercept(pageUrl: String, url: String) {
    }


    // 回调获取的MP3音频文件
    @JavascriptInterface
    fun onAudioSrcIntercept(pageUrl: String, url: String) {
    }


    // 设置检查状态
    @JavascriptInterface
    fun setCheckedUrl(pageUrl: String){
        // URLs that are no longer current are ignored, so a late call from a previous page records
        // nothing.
        if (pageUrl == host.webClient.currentUrl){
            host.webClient.visitedPaths.add(pageUrl)
        }
    }


    // 返回源码
    @JavascriptInterface
    fun echoHtml(pageUrl: String, htmlStr: String) {
    }

    // 推送Url
    @JavascriptInterface
    fun pushVideoUrl(downloadUrl: String){
    }



}
