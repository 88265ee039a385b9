/*
 * Builds one bid request from a list of ad units, sends it through a shared BidService, and
 * returns only the units that received a bid, sorted. Each unit becomes a slot when its type maps
 * to a price formatter that yields non-empty text, and device details and connection type are
 * filled in once for all slots. Bid results are keyed by item id and matched back to units by
 * placementId. An exception while requesting returns an empty list, and one while matching returns
 * the result list as it stands.
 */
package ads.bidding

import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.LongSparseArray
import app.text.AdSdkConfig
import model.AdUnit
import network.BidServiceFactory
import sorting.AdUnitComparator

object DeviceInfoLoader {
    /**
     * Created by BidServiceFactory on the first call that reaches the request stage and reused by
     * later calls.
     */
    var sharedClient: BidService? = null

    suspend fun loadBidInfo(context: Context?, adUnits: ArrayList<AdUnit>?): List<AdUnit> {
        val matchedUnits = ArrayList<AdUnit>()
        // A null context or a null or empty unit list returns an empty list without building a
        // request.
        if (context == null || adUnits == null || adUnits.isEmpty()) {
            return matchedUnits
        }
        val bidResults = LongSparseArray<BidResult>()
        val request = BidRequest()
        val slotList = ArrayList<BidRequest.Slot>()
        val device = BidRequest.Device()
        request.setSlots(slotList)
        request.setDevice(device)
        for (adUnit in adUnits) {
            var format: PriceFormatter? = null
            // Only types 4, 11 and 26 have a formatter; each is created once, kept in a shared
            // field and reused, while any other type leaves format null and the unit is skipped
            // below.
            when (adUnit.type) {
                4 -> {
                    if (androidx.appcompat.app.b_2.c == null) {
                        androidx.appcompat.app.b_2.c = Type4PriceFormatter()
                    }
                    format = androidx.appcompat.app.b_2.c
                }
                11 -> {
                    if (androidx.appcompat.app.b_2.d == null) {
                        androidx.appcompat.app.b_2.d = Type11PriceFormatter()
                    }
                    format = androidx.appcompat.app.b_2.d
                }
                26 -> {
                    if (androidx.appcompat.app.b_2.e == null) {
                        androidx.appcompat.app.b_2.e = Type26PriceFormatter()
                    }
                    format = androidx.appcompat.app.b_2.e
                }
                else -> {}
            }
            val format2 = format?.format()
            // TextUtils.isEmpty treats null as empty, so a unit with no formatter or blank
            // formatter output gets no slot.
            if (TextUtils.isEmpty(format2)) {
                continue
            }
            val slot = BidRequest.Slot()
            slot.setLabel(format2)
            slot.setPlacementId(adUnit.placementId)
            slot.setBidKey(adUnit.bidKey)
            // Slot size follows the unit format, for example format 3 asks for 1200x627 and any
            // unlisted format falls back to 768x1024.
            when (adUnit.format) {
                1 -> {
                    slot.setWidth(320)
                    slot.setHeight(50)
                }
                3 -> {
                    slot.setWidth(1200)
                    slot.setHeight(627)
                }
                else -> {
                    slot.setWidth(768)
                    slot.setHeight(1024)
                }
            }
            slotList.add(slot)
        }
        // Device details are filled only when at least one slot was made; with no slots the empty
        // check below returns early.
        if (slotList.size > 0) {
            if (AdSdkConfig.debugMode) {
                device.setAdTracking(1)
            } else {
                device.setAdTracking(0)
            }
            device.setBrand(Build.BRAND)
            device.setModel(Build.MODEL)
            // Screen width and height come from the system display metrics and are stored for
            // later calls, with a stored value of zero or less causing a fresh read.
            if (com.bumptech.glide.c_2.e <= 0) {
                com.bumptech.glide.c_2.e = Resources.getSystem().displayMetrics.widthPixels
            }
            device.setWidth(com.bumptech.glide.c_2.e)
            if (com.bumptech.glide.c_2.d <= 0) {
                com.bumptech.glide.c_2.d = Resources.getSystem().displayMetrics.heightPixels
            }
            device.setHeight(com.bumptech.glide.c_2.d)
            device.setDpi(com.bumptech.glide.c_2.N(context))
            device.setOsVersion(Build.VERSION.RELEASE)
            device.setApiLevel(Build.VERSION.SDK_INT)
            // Package name and carrier are likewise looked up only while the stored value is
            // empty; the "phone" service is cast to TelephonyManager.
            if (com.bumptech.glide.c_2.f.length == 0) {
                com.bumptech.glide.c_2.f = context.packageName
            }
            device.setBundleId(com.bumptech.glide.c_2.f)
            if (TextUtils.isEmpty(com.bumptech.glide.c_2.g)) {
                val systemService = context.getSystemService("phone")
                com.bumptech.glide.c_2.g = (systemService as TelephonyManager).networkOperatorName
            }
            device.setCarrier(com.bumptech.glide.c_2.g)
            device.setLanguage(com.bumptech.glide.c_2.b(context))
            // Network type 9 is ethernet, 17 is VPN
            var isEthernet: Boolean
            try {
                val systemService2 = context.getSystemService("connectivity")
                val networkInfo = (systemService2 as ConnectivityManager).getNetworkInfo(9)
                if (networkInfo != null) {
                    val state = networkInfo.state
                    isEthernet = state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING
                } else {
                    isEthernet = false
                }
            } catch (e: Exception) {
                isEthernet = false
            }
            var networkType: JavaScriptInject
            if (isEthernet) {
                networkType = JavaScriptInject.NT_ETHERNET
            } else {
                var isVpn: Boolean
                try {
                    val systemService3 = context.getSystemService("connectivity")
                    val networkInfo2 = (systemService3 as ConnectivityManager).getNetworkInfo(17)
                    if (networkInfo2 != null) {
                        val state2 = networkInfo2.state
                        isVpn = state2 == NetworkInfo.State.CONNECTED || state2 == NetworkInfo.State.CONNECTING
                    } else {
                        isVpn = false
                    }
                } catch (e2: Exception) {
                    isVpn = false
                }
                if (isVpn) {
                    networkType = JavaScriptInject.NT_VPN
                } else {
                    var activeInfo: NetworkInfo? = null
                    try {
                        val systemService4 = context.getSystemService("connectivity")
                        activeInfo = (systemService4 as ConnectivityManager).activeNetworkInfo
                    } catch (ignored: Exception) {
                    }
                    // No active network or an unavailable one gives NT_NO; type 1 is Wi-Fi and
                    // type 0 is mobile, whose subtype then picks the generation.
                    networkType = if (activeInfo == null || !activeInfo.isAvailable) {
                        JavaScriptInject.NT_NO
                    } else if (activeInfo.type == 1) {
                        JavaScriptInject.NT_WIFI
                    } else if (activeInfo.type == 0) {
                        // Subtypes are TelephonyManager network types, for example 13 (LTE) gives
                        // NT_4G and 20 (NR) gives NT_5G; unlisted subtypes are tested by name
                        // against TD-SCDMA, WCDMA and CDMA2000 to give NT_3G, else NT_UNKNOWN.
                        when (activeInfo.subtype) {
                            1, 2, 4, 7, 11, 16 -> JavaScriptInject.NT_2G
                            3, 5, 6, 8, 9, 10, 12, 14, 15, 17 -> JavaScriptInject.NT_3G
                            13, 18 -> JavaScriptInject.NT_4G
                            20 -> JavaScriptInject.NT_5G
                            else -> {
                                val subtypeName = activeInfo.subtypeName
                                if (kotlin.text.r_2.l(subtypeName, "TD-SCDMA", true)
                                    || kotlin.text.r_2.l(subtypeName, "WCDMA", true)
                                    || kotlin.text.r_2.l(subtypeName, "CDMA2000", true)
                                ) {
                                    JavaScriptInject.NT_3G
                                } else {
                                    JavaScriptInject.NT_UNKNOWN
                                }
                            }
                        }
                    } else {
                        JavaScriptInject.NT_UNKNOWN
                    }
                }
            }
            // NT_5G, NT_NO and NT_UNKNOWN share code "0", so a 5G connection is sent as "0" while
            // 4G is sent as "1".
            device.setConnectionType(
                when (networkType) {
                    JavaScriptInject.NT_ETHERNET -> "2"
                    JavaScriptInject.NT_VPN -> "4"
                    JavaScriptInject.NT_WIFI -> "5"
                    JavaScriptInject.NT_2G -> "6"
                    JavaScriptInject.NT_3G -> "7"
                    JavaScriptInject.NT_4G -> "1"
                    else -> "0"
                }
            )
            // Called only after every device field above has been set.
            device.build()
        }
        val slots = request.getSlots()
        if (slots == null || slots.isEmpty()) {
            return matchedUnits
        }
        try {
            if (sharedClient == null) {
                sharedClient = BidServiceFactory.create()
            }
            val client = sharedClient
            if (client != null) {
                val response = client.requestBids(request)
                if (response != null) {
                    val result = response.result()
                    if (result != null) {
                        val items = result.items()
                        if (items != null) {
                            val iterator2 = items.iterator()
                            while (iterator2.hasNext()) {
                                val item = iterator2.next()
                                // Only items with both a state and its info are kept; each is
                                // marked read and stored under its id, and a repeated id replaces
                                // the earlier entry.
                                val state3 = item.state()
                                if (state3 != null) {
                                    val info = state3.info()
                                    if (info != null) {
                                        item.state()?.markRead()
                                        bidResults.put(
                                            item.id(),
                                            BidResult(info.getPrice(), info.getCurrency(), com.facebook.internal.g_2(info, 0))
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (e4: Exception) {
            return matchedUnits
        }
        try {
            val iterator3 = adUnits.iterator()
            while (iterator3.hasNext()) {
                val adUnit2 = iterator3.next()
                // placementId is the lookup key, so a unit matches only when it equals the item id
                // of a returned bid; matched units get the result and its price written onto the
                // caller's own objects.
                if (bidResults.get(adUnit2.placementId) != null) {
                    val bidResult = bidResults.get(adUnit2.placementId)
                    adUnit2.bidResult = bidResult
                    adUnit2.bidPrice = if (bidResult != null) bidResult.price else 0.0
                }
            }
            // All units are copied first and those without a bid are then removed, so input order
            // is kept until the sort.
            matchedUnits.addAll(adUnits)
            val unmatched = ArrayList<AdUnit>()
            for (adUnit3 in matchedUnits) {
                if (bidResults.get(adUnit3.placementId) == null) {
                    unmatched.add(adUnit3)
                }
            }
            matchedUnits.removeAll(unmatched)
            // The final order comes from AdUnitComparator(9), and the sorted copy is returned as a
            // new mutable list.
            return matchedUnits.sortedWith(AdUnitComparator(9)).toMutableList()
        } catch (e6: Exception) {
            // A failure here returns the list as it stands, which may still hold units that have
            // no bid.
            return matchedUnits
        }
    }
}
