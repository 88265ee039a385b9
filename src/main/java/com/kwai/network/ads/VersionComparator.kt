/*
 * Compares dotted version strings and returns a negative, zero or positive result. Trailing empty
 * segments left by a final dot are ignored.
 */
package com.kwai.network.ads

import kotlin.math.sign

object VersionComparator {

    fun compareVersions(version1: String, version2: String): Int {
        val arr1 = version1.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }
        val arr2 = version2.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }
        var i = 0
        // Skips leading segments that are textually equal. If one list runs out first, the longer
        // one ranks higher, so "1.2" vs "1.2.0" gives -1.
        while (i < arr1.size && i < arr2.size && arr1[i] == arr2[i]) {
            i++
        }
        return if (i < arr1.size && i < arr2.size) {
            try {
                // Numeric segments compare by value, so "1.9" is less than "1.10". Equal values
                // written differently, like "01" and "1", recurse on the remaining segments.
                // Non-numeric segments fall back to String compareTo.
                val c = Integer.valueOf(arr1[i]).compareTo(Integer.valueOf(arr2[i])).sign
                if (c != 0) c else compareVersions(
                    arr1.drop(i + 1).joinToString("."),
                    arr2.drop(i + 1).joinToString(".")
                )
            } catch (e: NumberFormatException) {
                arr1[i].compareTo(arr2[i])
            }
        } else {
            (arr1.size - arr2.size).sign
        }
    }

}
