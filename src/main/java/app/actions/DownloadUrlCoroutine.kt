/*
 * Starts an OkDownload transfer for one URL and records it in BrowserDB's file table. A stored
 * task for the same URL and title is reused, which restores its page URL into
 * DownloadConfig.pageUrls and its history thumbnail into ImageStorage.cache. Otherwise a new task
 * is built under the download directory, in a per-site subfolder when a page URL is known. Saved
 * request headers decide whether the info request and the download carry headers. After
 * enqueueing, the download id is written back, the row is upserted and the request is kept in
 * DownloadUtils.runningTasks.
 */
package app.actions

import app.bookmark.PlaybackSettings as DownloadTask

import app.download.tasks.TaskDownloadListener

import com.video.player.easy.downloader.db.BrowserDB

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import kotlin.jvm.internal.Ref

import app.browser.HttpClient
import app.browser.ImageStorage
import app.browser.UrlUtils

import app.media.parse2.DownloadConfig

/**
 * Reuses or creates the DownloadTask for urlvalue titled serialAppDownLoading, starts its
 * download, then stores the task with the new download id. Its info request runs on IO, so a slow
 * host holds up no other download's row writes.
 */
class DownloadUrlCoroutine(
    private val serialAppDownLoading: String,
    private val urlvalue: String,
    private val urlKey: String
) {
    suspend operator fun invoke() {
        var fileDownloadTask: DownloadTask?
        val dirOnDisk: File
        val hostFolder: String
        val downloadTaskDao = BrowserDB.getInstance().getFileDao()
        fileDownloadTask =
            downloadTaskDao.findTask(urlvalue, serialAppDownLoading)
        if (fileDownloadTask != null) {
            val pageUrl = fileDownloadTask.pageUrl
            if (pageUrl != null) {
                DownloadConfig.pageUrls[urlKey] = pageUrl
            }
            val historyDao = BrowserDB.getInstance().getHistoryDao()
            val historyRecord = historyDao.findByUrl(urlvalue)
            if (historyRecord != null) {
                ImageStorage.cache[urlvalue] = historyRecord.thumbnail
            }
            // A reused task keeps its old folder: the parent directory of its stored file path.
            dirOnDisk = File(fileDownloadTask.path).parentFile
        } else {
            val task: Ref.ObjectRef<String?> = Ref.ObjectRef()
            task.element = DownloadConfig.pageUrls[urlKey]
            // With no page URL, hostFolder is empty and files go straight into downloadDir.
            // Otherwise a separator plus the site name found from the page URL makes a subfolder.
            hostFolder =
                if (task.element == null) ""
                else File.separator + DownloadUtils.findSiteName(task.element!!)
            dirOnDisk = File(
                "${DownloadUtils.downloadDir}$hostFolder"
            )
            // The folder is created before OkDownload is given its path.
            dirOnDisk.mkdirs()
            val newTask = DownloadTask()
            newTask.setUrl(urlvalue)
            newTask.pageUrl = task.element
            newTask.setTitle(serialAppDownLoading)
            newTask.setFilePath(File(dirOnDisk, serialAppDownLoading).absolutePath)
            newTask.setExtension(UrlUtils.getFileExtension(serialAppDownLoading))
            // A new task starts with status 0 and the current time as its creation time. It is not
            // saved until after enqueue.
            newTask.status = 0
            newTask.createTime = System.currentTimeMillis()
            fileDownloadTask = newTask
        }
        val headersJson = DownloadConfig.getRequestHeaders(urlvalue)
        val request: com.liulishuo.okdownload.DownloadTask.Builder
        if (headersJson != null) {
            val headers: Map<String, String> =
                com.blankj.utilcode.util.b_2.a().d(headersJson, HeaderMapType().b)
            @Suppress("UNCHECKED_CAST")
            val responseHeaders =
                withContext(Dispatchers.IO) { HttpClient.requestInfoWithHeaders(urlvalue, headers) }.headers as Map<String, List<String>>
            if (responseHeaders.containsKey("Content-Length")) {
                if (responseHeaders["Content-Length"]!!.size > 0) {
                    try {
                        responseHeaders["Content-Length"]!![0].toLong()
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                    }
                }
            }
            request = com.liulishuo.okdownload.DownloadTask.Builder(urlvalue, dirOnDisk.absolutePath, serialAppDownLoading)
            for (key in headers.keys) {
                request.addHeader(key, headers[key])
            }
            // Progress callbacks come at most every 500 ms, an already completed file is not
            // skipped, and up to five connections are used.
            request.setMinIntervalMillisCallbackProcess(500)
            request.setPassIfAlreadyCompleted(false)
            request.setFilename(serialAppDownLoading)
            request.setConnectionCount(5)
        } else {
            @Suppress("UNCHECKED_CAST")
            val responseHeaders =
                withContext(Dispatchers.IO) { HttpClient.requestInfo(urlvalue) }.headers as Map<String, List<String>>
            if (responseHeaders.containsKey("Content-Length")) {
                if (responseHeaders["Content-Length"]!!.size > 0) {
                    try {
                        responseHeaders["Content-Length"]!![0].toLong()
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                    }
                }
            }
            request = com.liulishuo.okdownload.DownloadTask.Builder(urlvalue, dirOnDisk.absolutePath, serialAppDownLoading)
            request.setMinIntervalMillisCallbackProcess(500)
            request.setPassIfAlreadyCompleted(false)
            request.setFilename(serialAppDownLoading)
            request.setConnectionCount(5)
        }
        val downloadRequest = request.build()
        // OkDownload's dispatcher takes the task with its listener.
        downloadRequest.enqueue(TaskDownloadListener())
        // The id exists only after build. Setting it before upsert links the saved row to this
        // OkDownload task, and the same id keys runningTasks.
        fileDownloadTask.downloadId = downloadRequest.id
        BrowserDB.getInstance().getFileDao().upsert(fileDownloadTask)
        DownloadUtils.runningTasks[downloadRequest.id] = downloadRequest
    }
}
