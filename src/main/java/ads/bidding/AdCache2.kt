/*
 * Caches loaded ad sessions per placement, highest price first, and hands out the best ready one.
 * addEntry files each session under every placement that has received an ad from the same network,
 * then wakes one waiting listener per non-empty placement; listeners get into that queue through
 * notifyUnavailable. countValid and peekValid drop expired entries as they read, and removeExpired
 * sweeps every list. The mutating methods lock the instance first and then the entries map, always
 * in that order.
 */
package ads.bidding

import ads.listener.RewardAdListener
import androidx.appcompat.app.b_2
import java.lang.ref.SoftReference
import java.util.concurrent.LinkedBlockingDeque

open class AdCache2 {

    companion object {

        // Inserts before the first entry with a lower price, otherwise appends
        @JvmStatic
        fun insertSorted(list: MutableList<AbstractAdSession>, session: AbstractAdSession) {
            // Example with prices [5, 3]: inserting 4 passes 5, stops at 3 and goes in at index 1,
            // giving [5, 4, 3]; inserting 2 reaches the last index and is appended. A session
            // whose price is null never wins the comparison, so it is always appended, and
            // existing entries without a price are stepped over.
            if (list.isEmpty()) {
                list.add(session)
                return
            }
            val price = session.eventData?.price
            val iterator = list.iterator()
            var index = 0
            while (iterator.hasNext()) {
                val otherPrice = iterator.next().eventData?.price
                if (price != null && otherPrice != null && price > otherPrice) {
                    list.add(index, session)
                    break
                }
                if (index == list.size - 1) {
                    list.add(session)
                    break
                }
                index++
            }
        }
    }

    /**
     * Per placement, soft references to listeners waiting for an ad, newest at the head; a
     * listener already reclaimed by the garbage collector reads back as null and is dropped
     * without a callback.
     */
    val softRefs: HashMap<String, LinkedBlockingDeque<SoftReference<RewardAdListener?>>> = HashMap<String, LinkedBlockingDeque<SoftReference<RewardAdListener?>>>()

    /**
     * Placement to readiness gate for retryOthers; a missing or null gate counts as not launched.
     */
    val loaders: HashMap<String, AdReadinessGate?> = HashMap()

    /**
     * Network name to the placements that have received its ads; sessions without a network share
     * the empty-string key.
     */
    var groups: MutableMap<String, MutableList<String>> = HashMap()

    /**
     * Placement to its sessions, kept in descending price order by insertSorted.
     */
    val entries: HashMap<String, MutableList<AbstractAdSession>> = HashMap()

    @Synchronized
    fun addEntry(placement: String, s: AbstractAdSession) {
        try {
            val network = s.eventData?.network ?: ""
            // A placement is added to its network group at most once, so a group never holds
            // duplicates.
            val groupKeys = groups.getOrPut(network) { ArrayList<String>() }
            if (groupKeys.isEmpty() || !groupKeys.contains(placement)) {
                groupKeys.add(placement)
            }

            // The same session object goes into every placement list of the group, so removing it
            // from one list leaves it in the others.
            for (key in groupKeys) {
                val list = entries.getOrPut(key) { ArrayList<AbstractAdSession>() }
                synchronized(entries) {
                    insertSorted(list, s)
                }
            }

            // Each non-empty placement wakes only its newest waiting listener; older waiters stay
            // queued for later entries.
            for (key in groupKeys) {
                val adList = entries[key]
                if ((adList?.size ?: 0) > 0) {
                    val adListener = softRefs[key]?.pollFirst()?.get()
                    if (adListener != null) {
                        adListener.onAdPlayStart()
                    }
                }
            }

        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }


    @Synchronized
    fun pushSoftRef(placement: String, listener: RewardAdListener) {
        // The deque holds at most 30 waiters; when it is full, the oldest one at the tail is
        // dropped before the new one goes to the head.
        val list = softRefs.getOrPut(placement) { LinkedBlockingDeque(30) }
        if (list.remainingCapacity() <= 0) {
            list.pollLast()
        }
        list.offerFirst(SoftReference<RewardAdListener?>(listener))
    }


    @Synchronized
    fun retryOthers( excludeAd: AbstractAdSession) {
        val excludePlacement = excludeAd.eventData?.placement ?: ""
        // The session's own placement is tried first, despite the parameter name. Only if its gate
        // does not launch are the other placements of the same network tried, and the first one
        // that launches ends the call, so each call starts at most one load.
        if (loaders[excludePlacement]?.launchIfReady() == true) {
            return
        }

        val network = excludeAd.eventData?.network
        val group = if (network != null) groups[network] else null
        if (group != null) {
            for (placement in group) {
                if (placement == excludePlacement) continue
                if (loaders[placement]?.launchIfReady() == true) return
            }
        }
    }



    @Synchronized
    fun removeExpired() {
        synchronized(entries) {
            for (entry in entries) {
                val iterator: MutableIterator<AbstractAdSession> = entry.value.iterator()
                while (true) {
                    if (!iterator.hasNext()) break
                    val s = iterator.next()
                    if (s.isExpired()) {
                        iterator.remove()
                        continue
                    }
                    // A session is kept only if it has eventData, a format of 4, 11 or 26, and a
                    // formatter whose isInitialized returns true. Each formatter is created on
                    // first use and kept in a shared field for reuse.
                    val adTypeJava = s.eventData
                    if (adTypeJava != null) {
                        var isOk: PriceFormatter?
                        when (adTypeJava.format) {
                            4 -> {
                                if (b_2.c == null) {
                                    b_2.c = Firm4PriceFormatter()
                                }
                                isOk = b_2.c
                            }

                            11 -> {
                                if (b_2.d == null) {
                                    b_2.d = Firm11PriceFormatter()
                                }
                                isOk = b_2.d
                            }

                            26 -> {
                                if (b_2.e == null) {
                                    b_2.e = Firm26PriceFormatter()
                                }
                                isOk = b_2.e
                            }

                            else -> isOk = null
                        }
                        if (isOk == null || !isOk.isInitialized()) {
                            iterator.remove()
                        }
                    } else {
                        iterator.remove()
                    }
                }
            }
        }
    }

    @Synchronized
    fun countValid(placement: String): Int {
        val list = entries[placement] ?: return 0
        synchronized(entries) {
            var count = 0
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                val adSession = iterator.next()
                if (adSession.isExpired()) {
                    iterator.remove()
                } else {
                    count++
                }
            }
            return count
        }
    }

    @Synchronized
    fun peekValid(placement: String): AbstractAdSession? {
        val list = entries[placement] ?: return null
        synchronized(entries) {
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                val adSession = iterator.next()
                if (adSession.isExpired()) {
                    iterator.remove()
                } else {
                    val adType = adSession.eventData
                    if (adType != null) {
                        val formatter = when (adType.format) {
                            4 -> {
                                if (b_2.c == null) b_2.c = Firm4PriceFormatter()
                                b_2.c
                            }
                            11 -> {
                                if (b_2.d == null) b_2.d = Firm11PriceFormatter()
                                b_2.d
                            }
                            26 -> {
                                if (b_2.e == null) b_2.e = Firm26PriceFormatter()
                                b_2.e
                            }
                            else -> null
                        }

                        if (formatter != null && formatter.isInitialized()) {
                            return adSession
                        }
                    } else {
                        iterator.remove()
                    }
                }
            }
            return null
        }
    }


    /** After a show: the next waiting loader of this network may refill. */
    fun onShow(session: AbstractAdSession) = retryOthers(session)

    /** Nothing to show: [listener] waits for the next ad loaded for [placement]. */
    fun notifyUnavailable(placement: String, listener: RewardAdListener?) {
        if (listener != null) pushSoftRef(placement, listener)
    }

    fun find(placement: String): AbstractAdSession? = peekValid(placement)

    @Synchronized
    fun entriesFor(placement: String): MutableList<AbstractAdSession> {
        // Returns the stored list itself, creating an empty one when needed, so any change the
        // caller makes goes straight into the cache.
        return entries.getOrPut(placement) { ArrayList() }
    }



}
