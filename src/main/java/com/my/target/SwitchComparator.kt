package com.my.target

import android.net.wifi.ScanResult
import state.StateSnapshot
import java.io.File

/**
 * A comparator whose ordering is chosen by a fixed integer. Selectors 0 to 4 delegate to static
 * helpers for each element type. Any other value orders StateSnapshot objects by timestamp and
 * then by their entries.
 */
class SwitchComparator(switch: Int) : Comparator<Any> {

    @JvmField
    val item: Int

    init {
        this.item = switch
    }

    override fun compare(a: Any?, b: Any?): Int {
        when (item) {
            0 -> return ba_2.a(a as s7_2?, b as s7_2?)
            1 -> return ba_2.a(a as z7_2?, b as z7_2?)
            2 -> {
                return m1_2.a(a as File?, b as File?)
            }

            3 -> return o1_2.f_2.a(a as ScanResult?, b as ScanResult?)
            4 -> return com.my.tracker.obfuscated.o_2.b(a as ScanResult?, b as ScanResult?)
            else -> {
                // These casts are to non-null types, so a null element throws here.
                val stateA = a as StateSnapshot
                val stateB = b as StateSnapshot
                if (stateA.timestamp == stateB.timestamp) {
                    val entriesA = stateA.entries
                    val entriesB = stateB.entries
                    // With equal timestamps, entries are compared pair by pair up to the shorter
                    // list, first by key and then by the second string.
                    val length = Math.min(entriesA.size, entriesB.size)
                    for (i in 0 until length) {
                        val entryA = entriesA[i] as Pair<*, *>
                        val entryB = entriesB[i] as Pair<*, *>
                        val keyCompare = (entryA.first as String).compareTo(entryB.first as String)
                        if (keyCompare != 0) return keyCompare
                        val idCompare = (entryA.second as String).compareTo(entryB.second as String)
                        if (idCompare != 0) return idCompare
                    }
                    // If all shared entries are equal, the shorter list sorts first. For example,
                    // 1 entry against 2 gives 1 - 2 = -1.
                    return entriesA.size - entriesB.size
                }
                return stateA.timestamp.compareTo(stateB.timestamp)
            }
        }

    }
}
