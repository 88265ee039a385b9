package app.bookmark

import java.io.Serializable

class PlaybackSettings: StatusCoded, Serializable {

    var source: String = ""

    var mode: Int = 0

    var format: String = ""

    var position: Long = 0

    var index: Int = 0

    @JvmField var duration: Long = 0

    var retryLimit: Int = 3

    /**
     * Defaults to -1 rather than 0, so index 0 is never picked by default.
     */
    var selected: Int = -1

    @JvmField var title: String = ""
    @JvmField var description: String = ""

    @JvmField var label = ""
    @JvmField var headline: String? = null
    @JvmField var subtitle: String = ""
    var looping: Boolean = false
    var muted: Boolean = false
    var quality = 0
    var startTime: Long = 0
    /** The file's length: the contentLength column (DataUrlSaver sets it beside currentSize, the bytes so far). */
    var size: Long get() = contentLength; set(v) { contentLength = v }
    @Transient var m3u8Item: M3u8FileItem? = null
    /**
     * Starts at -1, which keeps an unset value apart from a real timestamp of 0.
     */
    var lastPlayed: Long = -1
    var extra: String? = null

    // download_file_bean columns (url/fileName/filePath/fileType/speed/averageSpeed are
    // headline/title/subtitle/description/label above, summary below)
    @JvmField var id: Long = 0
    @JvmField var taskId: Int = 0
    @JvmField var downloadSize: Long = 0
    @JvmField var contentLength: Long = 0
    @JvmField var progress: Int = 0
    @JvmField var stateStatus: Int = 0
    @JvmField var isInterrupt: Boolean = false
    @JvmField var createTime: Long = 0
    @JvmField var orgUrl: String? = null
    @JvmField var played: Long = 0
    @JvmField var hide: Int = 0
    @JvmField var privatePath: String? = null
    @JvmField var summary: String = ""

    // Names callers use for the columns above
    var url: String?
        get() = headline
        set(value) { headline = value }
    var fileName: String
        get() = title
        set(value) { title = value }
    var path: String
        get() = subtitle
        set(value) { subtitle = value }
    /** Last play position (ms). */
    var playTime: Long
        get() = played
        set(value) { played = value }
    var localPath: String?
        get() = privatePath
        set(value) { privatePath = value }
    var sourcePath: String?
        get() = privatePath
        set(value) { privatePath = value }
    /** The file's other path (in the vault), which the playlist also matches on. */
    val altTitle: String? get() = privatePath
    /** Where the file is now: its vault copy while hidden, else the download path. */
    val filePath: String get() = if (hide != 0) privatePath ?: subtitle else subtitle

    /** Row selection in the file lists; not stored. */
    @Transient var isSelected: Boolean = false
    fun setChecked(checked: Boolean) { isSelected = checked }
    var isChecked: Boolean get() = isSelected; @JvmName("putChecked") set(v) { isSelected = v }
    /**
     * A settings object always counts as a single item.
     */
    override fun getCount(): Int {
        return 1
    }



    // The download code reads these columns under other names.
    var status: Int get() = stateStatus; set(v) { stateStatus = v }
    var state: Int get() = stateStatus; set(v) { stateStatus = v }
    var dbId: Long get() = id; set(v) { id = v }
    val taskNumber: Int get() = taskId
    val key: String get() = headline ?: ""
    val cacheKey: String? get() = headline
    val savePath: String get() = subtitle
    var cachePath: String? get() = orgUrl; set(v) { orgUrl = v }
    var downloadedSize: Long get() = downloadSize; set(v) { downloadSize = v }
    var tag: String? get() = extra; set(v) { extra = v }
    var m3u8Record: M3u8FileItem? get() = m3u8Item; set(v) { m3u8Item = v }
    val link: String? get() = headline
    var name: String get() = title; set(v) { title = v }
    var downloaded: Long get() = downloadSize; set(v) { downloadSize = v }
    var total: Long get() = contentLength; set(v) { contentLength = v }
    /** The stored duration column; -1 until it is known. */
    var fileSize: Long get() = duration; set(v) { duration = v }
    /** The OkDownload task id of a file download. */
    var downloadId: Int get() = taskId; set(v) { taskId = v }
    fun setTitle(value: String) { title = value }
    var priority: Int get() = progress; set(v) { progress = v }
    fun applyDescription(value: String) { description = value }
    fun applyLabel(value: String) { label = value }
    fun setDescription(value: String) { description = value }
    fun setLabel(value: String) { label = value }
    /** The page the file was found on (orgUrl column), the file type (fileType column) and timestamps. */
    var pageUrl: String? get() = orgUrl; set(v) { orgUrl = v }
    val fileType: String get() = summary
    var createdAt: Long get() = createTime; set(v) { createTime = v }
    var currentSize: Long get() = downloadSize; set(v) { downloadSize = v }
    /** The content type the page announced for a data: URL; not stored. */
    @Transient var mimeType: String? = null
    /** The last failure's message and the server's entity tag of a partial download. */
    @Transient var error: String? = null
    @Transient var eTag: String? = null
}
