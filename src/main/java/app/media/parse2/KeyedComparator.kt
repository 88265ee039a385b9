/*
 * A single Comparator whose ordering is chosen by kind at construction, for sorting DownloadItems,
 * Views, reflected members or strings. Each branch casts both arguments to its own type, so
 * sorting a list of the wrong type throws ClassCastException. Kinds 5 and 6 compare identically.
 */
package app.media.parse2

import android.view.View
import app.reflect2.ReflectMember
import java.lang.reflect.Method
import java.util.Comparator

class KeyedComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(lhs: Any?, rhs: Any?): Int {
        return when (kind) {
            // The arguments are swapped, so a larger createdAt comes first; items made at 200 and
            // 100 ms sort as 200, 100.
            0 -> compareValues((rhs as DownloadItem).createdAt, (lhs as DownloadItem).createdAt)
            // Orders Views by minimumHeight divided by measuredHeight, largest ratio first; for
            // example, 50/100 = 0.5 sorts before 20/100 = 0.2.
            1 -> compareValues((rhs as View).minimumHeight.toFloat() / rhs.measuredHeight, (lhs as View).minimumHeight.toFloat() / lhs.measuredHeight)
            // Works like kind 1 but uses widths.
            2 -> compareValues((rhs as View).minimumWidth.toFloat() / rhs.measuredWidth, (lhs as View).minimumWidth.toFloat() / lhs.measuredWidth)
            3 -> compareValues((lhs as Method).name, (rhs as Method).name)
            4 -> compareValues(((lhs as pj.m_2) as ReflectMember).name, ((rhs as pj.m_2) as ReflectMember).name)
            5 -> compareValues(dl.c_2.g(lhs as yj.g_2).b(), dl.c_2.g(rhs as yj.g_2).b())
            6 -> compareValues(dl.c_2.g(lhs as yj.g_2).b(), dl.c_2.g(rhs as yj.g_2).b())
            else -> {
                // "img_b" against "img_a" differs at index 4 and gives 1. "abcdX" against "efghX"
                // gives 0. Strings of five characters or fewer are compared by length alone.
                val left = lhs as String
                val right = rhs as String
                val count = minOf(left.length, right.length)
                // The first four characters are skipped; only the rest is compared.
                var index = 4
                while (index < count) {
                    val leftChar = left[index]
                    val rightChar = right[index]
                    if (leftChar != rightChar) {
                        return if (leftChar.compareTo(rightChar) >= 0) 1 else -1
                    } else {
                        index++
                    }
                }
                when {
                    left.length == right.length -> 0
                    left.length < right.length -> -1
                    else -> 1
                }
            }
        }
    }
}
