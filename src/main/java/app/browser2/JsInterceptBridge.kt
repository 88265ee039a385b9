package app.browser2

import android.webkit.JavascriptInterface
import app.browser.AppScope
import app.browser.ImageStorage
import app.media.parse2.CacheWriteCoroutine
import app.media.parse2.DownloadConfig
import app.media.parse2.DownloadItem
import app.media.parse2.EprnerFetchTask
import app.media.parse2.FaceBookFetchTask
import app.media.parse2.IjavFetchTask
import app.media.parse2.MediaDefinitionResolver
import app.media.parse2.PlaylistInfo
import app.media.parse2.PlaylistResolver
import app.media.parse2.SourcesResolver
import app.media.parse2.StreamDataResolver
import app.media.parse2.TnaflixFetchTask
import app.media.parse2.TwitterFetchTask
import app.media.parse2.VideoSourceCoroutine
import app.media.parse2.XHmsterFetchTask
import app.media.parse2.YouJzzFetchTask
import kotlinx.coroutines.launch

class JsInterceptBridge(
    private val host: WebViewHolder
)
 {

    @JavascriptInterface
    fun onPlatformVideoIntercept(platform  : String, pageUrl:String,json : String){
        when(platform){
            "MSM" -> {
                AppScope.launch {  VideoSourceCoroutine(pageUrl,json) }
            }
            "SAA" -> {
                AppScope.launch {  SourcesResolver(pageUrl,json) }
            }
            "Eprner" -> {
                try {
                    val downloadItems = ArrayList<DownloadItem>(DownloadConfig.downloadMap.values)
                        .filter {
                            it.sourcePageUrl == pageUrl
                        }
                    if (downloadItems.isEmpty()) {
                        DownloadConfig.playlists[pageUrl] =
                            com.blankj.utilcode.util.b_2.a()
                                .c(PlaylistInfo::class.java, json)
                        return
                    }

                    for (downloadItem in downloadItems) {
                        val ok = com.blankj.utilcode.util.b_2.a().c(PlaylistInfo::class.java, json)

                        ok?.run {
                            thumbnailUrl?.run thumbnail@{
                                downloadItem.thumbnailUrl = this//更新封面图url
                                downloadItem.cacheKey?.run {
                                    ImageStorage.cache.put(
                                        this,
                                        this@thumbnail
                                    )
                                }
                            }
                            videoUrl?.run {
                                downloadItem.videoUrl =
                                    this
                            }
                        }

                        DownloadConfig.startDownload(downloadItem,downloadItem.videoUrl
                            ,null)
                    }

                } catch (e : Exception){
                    e.printStackTrace()
                }
            }
            "InstaGram" -> AppScope.launch {  CacheWriteCoroutine(pageUrl,json) }
            "Twitter" -> {
                AppScope.launch {  TwitterFetchTask(pageUrl,json) }
            }
            "FaceBook" -> {
                AppScope.launch {  FaceBookFetchTask(pageUrl,json) }
            }
            "Tnaflix" ->{
                AppScope.launch {  app.media.parse2.TnaflixFetchTask(pageUrl,json) }
            }
            "IJAV" -> {
                AppScope.launch {  app.media.parse2.IjavFetchTask(pageUrl,json) }
            }
            "FS2" -> {
                try {
                    val downloadItems = ArrayList<DownloadItem>(DownloadConfig.downloadMap.values).filter {
                        it.sourcePageUrl == pageUrl
                    }
                    if (downloadItems.isEmpty()){
                        DownloadConfig.playlists[pageUrl] =
                        com.blankj.utilcode.util.b_2.a()
                            .c(PlaylistInfo::class.java, json)
                        return
                    }
                    for(downloadItem in downloadItems) {
                        val ok = com.blankj.utilcode.util.b_2.a().c(PlaylistInfo::class.java, json)

                        ok?.run {
                            thumbnailUrl?.run thumbnail@{
                                downloadItem.thumbnailUrl = this
                                downloadItem.cacheKey?.run {
                                    ImageStorage.cache.put(
                                        this,
                                        this@thumbnail
                                    )
                                }
                            }
                            videoUrl?.run {
                                downloadItem.videoUrl = this
                            }
                        }

                        DownloadConfig.startDownload(downloadItem,downloadItem.videoUrl
                            , "m3u8")
                    }
                }catch (e : Exception){
                    e.printStackTrace()
                }
            }
            "YouJzz" -> {
                if (pageUrl.isBlockedUrl()) return
                AppScope.launch {  YouJzzFetchTask(json,pageUrl) }
            }
            "XHmster" -> {
                if (pageUrl.isBlockedUrl()) return
                AppScope.launch {  XHmsterFetchTask(json,pageUrl) }
            }
            "SpnkBng" -> {
                if (pageUrl.isBlockedUrl()) return
                AppScope.launch {  StreamDataResolver(json,pageUrl) }
            }
            "Noodle" -> AppScope.launch {  PlaylistResolver(pageUrl,json) }
            "PrnHub","RdTube" -> AppScope.launch {  MediaDefinitionResolver(pageUrl,json) }
            "Xvdeos","Xnx" -> {
                if (pageUrl.isBlockedUrl()) return
                AppScope.launch {  EprnerFetchTask(json,pageUrl) }
            }
        }
    }



    // 调用检查
    @JavascriptInterface
    fun checkedUrl(pageUrl: String):Boolean{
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
