package app.actions

import download.task.DownloadTask

import app.download.tasks.TaskDownloadListener

import com.video.player.easy.downloader.db.BrowserDB

import java.io.File
import java.util.Collections
import java.util.concurrent.ThreadPoolExecutor

import kotlin.jvm.internal.Ref

import app.browser.HttpClient
import app.browser.ImageStorage
import app.browser.UrlUtils

import app.media.parse2.DownloadConfig

/**
 * Reuses or creates the DownloadTask for urlvalue titled serialAppDownLoading, starts its
 * download, then stores the task with the new download id.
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
        val downloadTaskDao = BrowserDB.j().getFileDao()
        fileDownloadTask =
            downloadTaskDao.findTask(urlvalue, serialAppDownLoading)
        // An existing task keeps its folder, the parent of its saved path. Its page url and
        // thumbnail are put back into the caches keyed by urlKey and urlvalue.
        if (fileDownloadTask != null) {
            val pageUrl = fileDownloadTask.pageUrl
            if (pageUrl != null) {
                DownloadConfig.pageUrls[urlKey] = pageUrl
            }
            val historyDao = BrowserDB.j().getHistoryDao()
            val historyRecord = historyDao.findByUrl(urlvalue)
            if (historyRecord != null) {
                ImageStorage.cache[urlvalue] = historyRecord.thumbnail
            }
            dirOnDisk = File(fileDownloadTask.path).parentFile
        } else {
            val task: Ref.ObjectRef<String?> = Ref.ObjectRef()
            task.element = DownloadConfig.pageUrls[urlKey]
            // Without a page url the file goes straight into downloadDir. Otherwise it goes into a
            // subfolder named after the site, such as downloadDir + "/" + site name.
            hostFolder =
                if (task.element == null) ""
                else File.separator + DownloadUtils.findSiteName(task.element!!)
            dirOnDisk = File(
                "${DownloadUtils.downloadDir}$hostFolder"
            )
            dirOnDisk.mkdirs()
            val newTask = DownloadTask()
            newTask.setUrl(urlvalue)
            newTask.pageUrl = task.element
            newTask.setTitle(serialAppDownLoading)
            newTask.setFilePath(File(dirOnDisk, serialAppDownLoading).absolutePath)
            newTask.setExtension(UrlUtils.getFileExtension(serialAppDownLoading))
            // The new task is not stored here. It is upserted below, once its download id is
            // known.
            newTask.status = 0
            newTask.createTime = System.currentTimeMillis()
            fileDownloadTask = newTask
        }
        val headersJson = DownloadConfig.getRequestHeaders(urlvalue)
        val request: xc.e_2
        // Headers saved for this url are sent on the info request and are also added to the
        // download request. Without saved headers, a plain info request is made.
        if (headersJson != null) {
            val headers: Map<String, String> =
                com.blankj.utilcode.util.b_2.a().d(headersJson, HeaderMapType().b)
            @Suppress("UNCHECKED_CAST")
            val responseHeaders =
                HttpClient.requestInfoWithHeaders(urlvalue, headers).headers as Map<String, List<String>>
            // Content-Length is read only when present with at least one value. A non-numeric
            // value is printed instead of thrown.
            if (responseHeaders.containsKey("Content-Length")) {
                if (responseHeaders["Content-Length"]!!.size > 0) {
                    try {
                        responseHeaders["Content-Length"]!![0].toLong()
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                    }
                }
            }
            request = xc.e_2(urlvalue, dirOnDisk.absolutePath, serialAppDownLoading)
            for (key in headers.keys) {
                request.a(key, headers[key])
            }
            request.i = 500
            request.k = false
            request.j = serialAppDownLoading
            request.n = 5
        } else {
            @Suppress("UNCHECKED_CAST")
            val responseHeaders =
                HttpClient.requestInfo(urlvalue).headers as Map<String, List<String>>
            if (responseHeaders.containsKey("Content-Length")) {
                if (responseHeaders["Content-Length"]!!.size > 0) {
                    try {
                        responseHeaders["Content-Length"]!![0].toLong()
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                    }
                }
            }
            request = xc.e_2(urlvalue, dirOnDisk.absolutePath, serialAppDownLoading)
            request.i = 500
            request.k = false
            request.j = serialAppDownLoading
            request.n = 5
        }
        val downloadRequest = request.b()
        downloadRequest.I = TaskDownloadListener()
        // Hand the request to the download dispatcher
        val dispatcher = xc.h_2.b().a
        dispatcher.h.incrementAndGet()
        synchronized(dispatcher) {
            downloadRequest.toString()
            // A new call is created only when both d and e return false.
            if (!dispatcher.d(downloadRequest, null) && !dispatcher.e(downloadRequest, null, null)) {
                val size = dispatcher.b.size
                synchronized(dispatcher) {
                    val call = dd.f_2(downloadRequest, true, dispatcher.i)
                    if (dispatcher.c.size - dispatcher.f.get() < dispatcher.a) {
                        dispatcher.c.add(call)
                        (dispatcher.b() as ThreadPoolExecutor).execute(call)
                    } else {
                        dispatcher.b.add(call)
                    }
                }
                // b is re-sorted only when the enqueue above changed its size.
                if (size != dispatcher.b.size) {
                    Collections.sort(dispatcher.b)
                }
            }
        }
        dispatcher.h.decrementAndGet()
        // The task is stored only after the request is handed off, so its downloadId matches the
        // key used in runningTasks.
        fileDownloadTask.downloadId = downloadRequest.u
        BrowserDB.j().getFileDao().upsert(fileDownloadTask)
        DownloadUtils.runningTasks[downloadRequest.u] = downloadRequest
    }
}
