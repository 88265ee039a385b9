/*
 * Orders many unrelated kinds of items through one Comparator, with the integer mode passed to the
 * constructor choosing both the item type and the sort key for every comparison. compare casts
 * both arguments to the type its mode expects, so a list must hold only that type or the cast
 * throws. Mode 0 goes through compareViews, and every other mode is settled inline. Descending
 * orders come from swapping the arguments to compareValues or from negating the key.
 */
package app.sort

import android.os.Message
import android.service.notification.StatusBarNotification
import android.view.View
import androidx.viewpager.widget.a_2
import app.activesite.ActiveSite
import app.ad.AdFormatInfo
import app.bookmark.Bookmark
import app.bookmark.ui.BookmarkKind
import app.browser.UrlUtils
import app.media.FileData
import app.media.parse2.DownloadItem
import app.site.CustomSite
import java.io.File
import app.ui.util.r0_2

/**
 * mode is fixed for the comparator's lifetime; any value not matched in compare, including
 * negatives, falls through to the DownloadItem createdAt branch.
 */
class SortComparator(val mode:Int): Comparator<Any?> {

    /**
     * Only mode 0 reaches the r0_2.m branch; with any other mode this orders views by ascending
     * top.
     */
    fun compareViews(first: View, second: View): Int {
        when (mode) {
            // elevation이 높은 순으로 sort
            0 -> {
                val firstZ = r0_2.m(first)
                val secondZ = r0_2.m(second)
                // Larger values come first: for values 8 and 2 this returns -1, so the first view
                // sorts before the second.
                return if (firstZ > secondZ) -1 else if (firstZ < secondZ) 1 else 0
            }
            else -> return first.top - second.top
        }
    }

    override fun compare(left:Any?, right:Any?):Int {
        when (mode) {
            0 -> return compareViews(left as View, right as View)
            // Subtracts the two b values, so smaller values come first.
            1 -> return (left as a_2).b -
                         (right as a_2).b
            // newest first; an item without a date comes first
            2 -> {
                val leftDate = (left as CustomSite).site_date
                val rightSite = right as CustomSite
                // A left item without a date sorts before a dated right one.
                if (leftDate == null) return if (rightSite.site_date == null) 0 else -1
                // Once leftDate is known to be non-null, a right item without a date sorts after
                // it.
                val rightDate = rightSite.site_date ?: return 1
                // Comparing right against left reverses the natural date order, so the later date
                // comes first.
                return rightDate.compareTo(leftDate)
            }
            // Same null-first, newest-first rule as mode 2, applied to site_active_date.
            3 -> {
                val leftDate = (left as ActiveSite).site_active_date
                val rightSite = right as ActiveSite
                if (leftDate == null) return if (rightSite.site_active_date == null) 0 else -1
                val rightDate = rightSite.site_active_date ?: return 1
                return rightDate.compareTo(leftDate)
            }
            // top값이 작은 것부터
            4 -> return (left as View).top - (right as View).top
            // Ascending by the message's scheduled time, so earlier messages come first.
            5 -> return compareValues((left as Message).getWhen(), (right as Message).getWhen())
            6 -> return (left as Comparable<Any>).compareTo(right as Comparable<Any>)
            // Arguments are swapped, giving descending order; compareValues treats null as
            // smallest, so a null value sorts last here.
            7 -> return compareValues(right as Double?, left as Double?)
            8 -> return compareValues(right as Double?, left as Double?)
            // Higher priority first, because right is passed before left.
            9 -> return compareValues((right as AdFormatInfo).priority, (left as AdFormatInfo).priority)
            // highest quality first; without a quality the digits of the file name are used
            10 -> {
                // qualityL is taken from right and qualityR from left, so the order is descending.
                // With a quality of 0, all digits in the decoded name are joined; a name like
                // a12345678901.mp4 gives "12345678901", which has 10 or more digits, so only the
                // first nine (123456789) are parsed, keeping the result within Int range.
                var qualityL = (right as DownloadItem).quality
                if (qualityL == 0) {
                    val name = UrlUtils.getDecodedFileName(right.url ?: "")
                    if ("[0-9]".toRegex().containsMatchIn(name)) {
                        val digits = name.replace("[^0-9]".toRegex(), "")
                        qualityL = if (digits.length >= 10) digits.substring(0,9).toInt() else digits.toInt()
                    } else {
                        // A name with no digits keeps a quality of 0, which sorts after any
                        // positive quality.
                        qualityL = 0
                    }
                }
                var qualityR = (left as DownloadItem).quality
                if (qualityR == 0) {
                    val name = UrlUtils.getDecodedFileName(left.url ?: "")
                    if ("[0-9]".toRegex().containsMatchIn(name)) {
                        val digits = name.replace("[^0-9]".toRegex(), "")
                        qualityR = if (digits.length >= 10) digits.substring(0,9).toInt() else digits.toInt()
                    }
                }
                return compareValues(qualityL, qualityR)
            }
            // Uses the same quality-then-file-name-digits rule as mode 10.
            11 -> {
                var qualityL = (right as DownloadItem).quality
                if (qualityL == 0) {
                    val name = UrlUtils.getDecodedFileName(right.url ?: "")
                    if ("[0-9]".toRegex().containsMatchIn(name)) {
                        val digits = name.replace("[^0-9]".toRegex(), "")
                        qualityL = if (digits.length >= 10) digits.substring(0,9).toInt() else digits.toInt()
                    } else {
                        qualityL = 0
                    }
                }
                var qualityR = (left as DownloadItem).quality
                if (qualityR == 0) {
                    val name = UrlUtils.getDecodedFileName(left.url ?: "")
                    if ("[0-9]".toRegex().containsMatchIn(name)) {
                        val digits = name.replace("[^0-9]".toRegex(), "")
                        qualityR = if (digits.length >= 10) digits.substring(0,9).toInt() else digits.toInt()
                    }
                }
                return compareValues(qualityL, qualityR)
            }
            // Ascending post time, so the oldest notification comes first.
            12 -> return compareValues((left as StatusBarNotification).getPostTime(),
                            (right as StatusBarNotification).getPostTime())
            // compareValues orders false before true, so folders, whose test gives false, sort
            // ahead of every other bookmark kind.
            13 -> return compareValues((left as Bookmark).type != BookmarkKind.FOLDER,
                            (right as Bookmark).type != BookmarkKind.FOLDER)
            // Uses the same quality-then-file-name-digits rule as mode 10.
            14 -> {
                var qualityL = (right as DownloadItem).quality
                if (qualityL == 0) {
                    val name = UrlUtils.getDecodedFileName(right.url ?: "")
                    if ("[0-9]".toRegex().containsMatchIn(name)) {
                        val digits = name.replace("[^0-9]".toRegex(), "")
                        qualityL = if (digits.length >= 10) digits.substring(0,9).toInt() else digits.toInt()
                    } else {
                        qualityL = 0
                    }
                }
                var qualityR = (left as DownloadItem).quality
                if (qualityR == 0) {
                    val name = UrlUtils.getDecodedFileName(left.url ?: "")
                    if ("[0-9]".toRegex().containsMatchIn(name)) {
                        val digits = name.replace("[^0-9]".toRegex(), "")
                        qualityR = if (digits.length >= 10) digits.substring(0,9).toInt() else digits.toInt()
                    }
                }
                return compareValues(qualityL, qualityR)
            }
            // Negating lastPlay reverses the order: values 100 and 200 become -100 and -200, so
            // the item played at 200 comes first.
            15 -> return  compareValues(-(left as FileData).lastPlay,  -(right as FileData).lastPlay)
            16 -> return  compareValues(-(left as FileData).lastPlay,  -(right as FileData).lastPlay)
            17 -> return  compareValues(-(left as FileData).lastPlay,  -(right as FileData).lastPlay)
            18 -> return  compareValues(-(left as FileData).lastPlay,  -(right as FileData).lastPlay)
            // Only the last path segment is compared, so "/b/a.mp4" sorts before "/a/z.mp4".
            19 -> return  compareValues(File(left as String).name, File(right as String).name)
            // Ascending createTime; mode 21 negates it for the newest first.
            20 -> return  compareValues((left as FileData).createTime,  (right as FileData).createTime)
            21 -> return  compareValues(-(left as FileData).createTime,  -(right as FileData).createTime)
            // Ascending lastPlay, so the least recently played comes first.
            22 -> return  compareValues((left as FileData).lastPlay,  (right as FileData).lastPlay)
            23 -> return  compareValues(-(left as FileData).lastPlay,  -(right as FileData).lastPlay)
            24 -> return  compareValues((left as FileData).createTime,  (right as FileData).createTime)
            25 -> return  compareValues(-(left as FileData).createTime,  -(right as FileData).createTime)
            26 -> return  compareValues((left as FileData).lastPlay,  (right as FileData).lastPlay)
            27 -> return  compareValues(-(left as FileData).lastPlay,  -(right as FileData).lastPlay)
            // Plain string order, with null before any string.
            28 -> return  compareValues(left as String?, right as String?)
            else -> return compareValues((right as DownloadItem).createdAt,
                    (left as DownloadItem).createdAt)
        }
    }
}
