/*
 * Gives BrowserDB and its three DAOs the many names the file screens call them by. Most are
 * one-line forwards to getInstance, getFileDao, getIconDao or getDownloadDao and to their queries.
 * A few helpers do work of their own: they filter hidden rows by private path, collect download
 * folders, and match an m3u8 item by directory and name.
 */
package com.video.player.easy.downloader.ui.file

import app.bookmark.DownloadDao
import app.bookmark.DownloadFileDao
import app.bookmark.FileDataDao
import app.bookmark.M3u8FileItem
import app.bookmark.PlaybackSettings
import app.media.FileData
import com.video.player.easy.downloader.db.BrowserDB
import java.io.File

// The names the file screens use for BrowserDB and its three file tables: download_file_bean
// (PlaybackSettings), file_data (FileData) and m3u8_download_file_item (M3u8FileItem).

val BrowserDB.Companion.database: BrowserDB get() = getInstance()
fun BrowserDB.Companion.get(): BrowserDB = getInstance()

// download_file_bean
fun BrowserDB.fileDao(): DownloadFileDao = getFileDao()
val BrowserDB.fileDao: DownloadFileDao get() = getFileDao()
/**
 * The JvmName keeps this getter from clashing on the JVM with the getDownloadFileDao function
 * below. fileDataStore is renamed for the same reason.
 */
@get:JvmName("downloadFileDaoValue")
val BrowserDB.downloadFileDao: DownloadFileDao get() = getFileDao()
fun BrowserDB.getDownloadFileDao(): DownloadFileDao = getFileDao()
fun BrowserDB.downloadDao(): DownloadFileDao = getFileDao()
fun BrowserDB.dao(): DownloadFileDao = getFileDao()

fun DownloadFileDao.update(item: PlaybackSettings) = updateEntity(item)
fun DownloadFileDao.update(items: List<PlaybackSettings>) = insertAll(items)
fun DownloadFileDao.delete(item: PlaybackSettings) = deleteEntity(item)
fun DownloadFileDao.delete(items: List<PlaybackSettings>) = deleteAll(items)
/** Rows of vault files: their private path is [path]. */
fun DownloadFileDao.getListByPrivatePath(path: String?): MutableList<PlaybackSettings> =
    getHiddenFiles().filterTo(ArrayList()) { it.privatePath == path }
/**
 * Matches privatePath among the hidden files, the same as getListByPrivatePath, and returns an
 * empty list when nothing matches.
 */
fun DownloadFileDao.findByLocalPath(path: String?) = getListByPrivatePath(path)

/** The folders that downloads were saved in (a site's folder), beside the download folder itself. */
fun BrowserDB.allFolders(): List<File> {
    // The absolute path of the download folder; each parent is compared against it so that this
    // folder is left out.
    val downloads = File(app.actions.DownloadUtils.externalDownloadDir).absolutePath
    // Takes each row's parent folder, skips rows that have none, and removes duplicates by
    // absolute path, keeping the first. For example, /d/a.mp4, /d/b.mp4 and /d/site/c.mp4, with /d
    // as the download folder, give only /d/site.
    return getFileDao().getAll().mapNotNull { File(it.path).parentFile }
        .distinctBy { it.absolutePath }.filter { it.absolutePath != downloads }
}

// file_data
@get:JvmName("fileDataStoreValue")
val BrowserDB.fileDataStore: FileDataDao get() = getIconDao()
fun BrowserDB.getFileDataStore(): FileDataDao = getIconDao()
val BrowserDB.iconDao: FileDataDao get() = getIconDao()
fun BrowserDB.iconDao(): FileDataDao = getIconDao()
fun BrowserDB.mediaDao(): FileDataDao = getIconDao()
fun BrowserDB.videoDao(): FileDataDao = getIconDao()

fun FileDataDao.findByPath(path: String?): FileData? = getFileByPath(path)
/** The file_data rows of [path] (one path has one row). */
fun FileDataDao.findAllByPath(path: String?): List<FileData> = listOfNotNull(getFileByPath(path))
/** When the file was last played (ms). */
var PlaybackSettings.lastPlay: Long
    get() = lastPlayed
    set(value) { lastPlayed = value }
/** 1 when a row records [path], else 0. */
fun FileDataDao.getFileByPath2(path: String?): Int = if (getFileByPath(path) != null) 1 else 0
/**
 * Null entries from getFilesByType are dropped here.
 */
fun FileDataDao.getByType(type: Int): List<FileData> = getFilesByType(type).filterNotNull()
fun FileDataDao.update(item: FileData) = updateFiles(listOf(item))
fun FileDataDao.delete(items: List<FileData>) = deleteList(items)
fun FileDataDao.deleteByPath(path: String?) {
    // Nothing happens when no row has this path or its id is null; otherwise the id is passed to
    // deleteById as an Int.
    getFileByPath(path)?.id?.let { deleteById(it.toInt()) }
}

// m3u8_download_file_item
val BrowserDB.divStorageCache: DownloadDao get() = getDownloadDao()
fun BrowserDB.m3u8Dao(): DownloadDao = getDownloadDao()
fun BrowserDB.m3u82DAO(): DownloadDao = getDownloadDao()
fun BrowserDB.getM3U8Dao(): DownloadDao = getDownloadDao()
fun BrowserDB.videoFileDao(): DownloadDao = getDownloadDao()

fun DownloadDao.find(url: String?, name: String?): M3u8FileItem? = queryItemByUrlAndName(url, name)
fun DownloadDao.findByDir(dir: String?): M3u8FileItem? = queryItemByDir(dir)
fun DownloadDao.findByParent(dir: String?): M3u8FileItem? = queryItemByDir(dir)
/**
 * Only looks up the item stored for dir, the same as findByDir, and returns null when none is
 * stored.
 */
fun DownloadDao.createM3u8ItemForDir(dir: String?): M3u8FileItem? = queryItemByDir(dir)
/**
 * Looks up the item by dir, then keeps it only when its name equals name exactly; otherwise
 * returns null.
 */
fun DownloadDao.getM3u8Item(name: String?, dir: String?): M3u8FileItem? =
    queryItemByDir(dir)?.takeIf { it.name == name }
fun DownloadDao.getByNameAndPath(name: String?, dir: String?) = getM3u8Item(name, dir)
fun DownloadDao.update(item: M3u8FileItem) = updateItem(item)
fun DownloadDao.updateM3u8Item(item: M3u8FileItem) = updateItem(item)
fun DownloadDao.deleteByFolder(dir: String?) = deleteByUrl(dir)
fun DownloadDao.findM3u8(url: String?, name: String?): M3u8FileItem? = queryItemByUrlAndName(url, name)
