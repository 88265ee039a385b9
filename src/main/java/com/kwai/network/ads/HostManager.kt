/*
 * Chooses which host family requests use and rewrites request URLs onto the resolved host before
 * signing them. hostType() yields "white" or "api", and that key selects the entry in each
 * NetIdcManager map: using host, host list, probe record and lock flag. buildSignedUrl() swaps the
 * host, adds an HMAC signature to the parameters and appends every parameter to the query.
 * trySwitchHost() moves a type to a random other configured host and, for "api", stores a
 * timestamped record. resetMainHost() later uses that record, at least 60 s on, to try returning
 * to the main host, and both take the per-type flag with compareAndSet so only one caller changes
 * a type at a time.
 */
package com.kwai.network.ads

import android.net.Uri
import android.os.SystemClock
import android.text.TextUtils
import com.kwai.network.library.adnet.tool.Tool

internal object HostManager {

    /**
     * App ids that send hostType() to the white-list hosts when their value is non-empty; filled
     * once in init and only read afterwards.
     */
    private val hostMap = HashMap<String, String>()

    /**
     * 全部切换成白名单域名的标识
     */
    @Volatile
    private var useBackupHost = false

    init {
        hostMap["500000"] = "500000"
    }


    /**
     * Returns "white" once useBackupHost is set. Otherwise it returns "api" when there is no app
     * id, and "white" when the app id has a non-empty hostMap value, setting useBackupHost so
     * later calls skip the lookup. Nothing here clears the flag, so the choice sticks for the life
     * of the object.
     */
    fun hostType(): String {

        if (useBackupHost) {
            return "white"
        }
        if (TextUtils.isEmpty(ServiceProvider.sdkConfig?.appId)) {
            return "api"
        }
        return if (!TextUtils.isEmpty(hostMap[ServiceProvider.sdkConfig?.appId])) {
            useBackupHost = true
            "white"
        } else {
            "api"
        }
    }


    fun buildSignedUrl(request: HostRequest): String {
        var lastUrl = Uri.parse(request.url).buildUpon()

        val localTryHost =
            NetIdcManager.resolveHost(hostType(), request.url)
        val tryHost: Uri.Builder? =
            if (!request.hosts.isNullOrEmpty() && !TextUtils.isEmpty(localTryHost)) {
                val tryHostUri = lastUrl.build()
                val tryHostUrlRaw = "${tryHostUri.scheme}://$localTryHost"
                Uri.parse(
                    if (!TextUtils.isEmpty(tryHostUri.path)) {
                        "$tryHostUrlRaw${tryHostUri.path}"
                    } else {
                        tryHostUrlRaw
                    }
                ).buildUpon()
            } else {
                null
            }

        if (tryHost != null) {
            lastUrl = tryHost
        }
        // HMAC-SHA256 over the request content (empty when null), keyed with the SDK token. The
        // request must also be a SignedRequest, since the sign is written through a cast. It is
        // stored in params before the loop below so it lands in the query string too.
        val sign = SignatureHolder.instance.hmacSHA256WithToken(
            Tool.inputContent(request.content ?: ""),
            ServiceProvider.sdkConfig.token ?: ""
        )
        (request as SignedRequest).params["sign"] = sign

        // Every parameter, sign included, is appended as a query parameter in the map's iteration
        // order.
        request.params.run {
            if (!isNullOrEmpty()) {
                for (entry in entries) {
                    lastUrl.appendQueryParameter(entry.key, entry.value)
                }
            }
        }
        return lastUrl.toString()
    }


    /**
     * 距上次记录至少1分钟后尝试切回主域名：成功则移除记录，失败则更新记录时间。
     */
    fun resetMainHost(request: HostRequest?){
        // Acts only for a request with both a URL and hosts while NetIdcManager is ready and
        // enabled; otherwise nothing happens.
        request?.run {
            val hasUrl = !TextUtils.isEmpty(url)
            val hasHosts = !hosts.isNullOrEmpty()



            if (NetIdcManager.isReady() && NetIdcManager.isNetIdcEnabled() && hasUrl && hasHosts) {
                //当前使用的域名类型
                val currentHostType =
                    hostType()

                HostLog.info(
                    "NetIdcManager",
                    "tryReset2MainHostByChangeModel hostType = $currentHostType"
                )
                //当前探测策略保存的记录
                val hostRecord =
                    NetIdcManager.getProbeResults()[currentHostType]
                //标志位
                val flag =
                    NetIdcManager.getFlagMap()[currentHostType]
                //配置列表
                val hostList =
                    NetIdcManager.getHostMapping()
                // Without a host list, a stored record for this type and a lock flag for it, there
                // is nothing to roll back to.
                if (hostList.isEmpty() || hostRecord == null || flag == null) {
                    HostLog.info(
                        "NetIdcManager",
                        "手动恢复域名，失败，条件校验不合法"
                    )
                    return@run
                }

                val interval =
                    SystemClock.elapsedRealtime() - hostRecord.timestamp
                // Example: a record stamped at 10000 ms of elapsedRealtime with now at 75000 gives
                // an interval of 65000, so a rollback is tried if the flag can be taken. With now
                // at 40000 the interval is 30000 and the call only logs.
                if (interval >= 60000 && flag.compareAndSet(false, true)) {
                    if (hostRecord.switching) {
                        HostLog.info(
                            "NetIdcManager",
                            "已经有域名回滚在操作了，不能继续操作这个信息记录了"
                        )
                        return@run
                    }
                    try {
                        hostRecord.switching = true
                        // Success drops the record, so no further rollback is attempted until
                        // trySwitchHost stores a new one.
                        if (NetIdcManager.tryBackToMainHost(currentHostType)) {
                            NetIdcManager.getProbeResults().remove(currentHostType)
                            HostLog.info(
                                "NetIdcManager",
                                "切换主域名成功了，移除信息记录"
                            )
                        } else {
                            // On failure the record is replaced by a fresh one stamped now, so the
                            // next attempt must wait another 60 s.
                            NetIdcManager.getProbeResults().run {
                                this[currentHostType] = HostRecord(
                                    SystemClock.elapsedRealtime()
                                ).apply {
                                    switching = false
                                }
                            }
                            HostLog.info(
                                "NetIdcManager",
                                "切换主域名失败了，更新信息记录"
                            )
                        }
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    } finally {
                        // Releases the lock and clears switching on the record read above, which
                        // after a failure is no longer the one in the map.
                        flag.set(false)
                        hostRecord.switching = false
                    }
                } else {
                    HostLog.info(
                        "NetIdcManager",
                        "interval = $interval 时间间隔不合法，或者锁持有了，暂时不能尝试回滚域名"
                    )
                }
            }
        }
    }

    /**
     * 尝试切换域名，　主要是域名轮询
     */
    fun trySwitchHost(request: HostRequest?){
        // Same preconditions as resetMainHost: a URL, hosts, and NetIdcManager ready and enabled.
        request?.run {
            val hasUrl = !TextUtils.isEmpty(url)
            val hasHosts = !hosts.isNullOrEmpty()

            if (NetIdcManager.isReady() && NetIdcManager.isNetIdcEnabled() && hasUrl && hasHosts) {

                // originalUrl is the host currently resolved for this type; it is checked below
                // against the configured list and the using-host map.
                val originalUrl =
                    NetIdcManager.resolveHost(hostType(), url)

                if (TextUtils.isEmpty(originalUrl)) return@run
                //当前使用的域名类型
                val currentHostType =
                    hostType()
                if (originalUrl == null || originalUrl.isEmpty()) {
                    return@run
                }
                HostLog.debug(
                    "NetIdcManager",
                    "trySwitchHost hostType = $currentHostType original = $originalUrl"
                )
                //正在使用的域名
                val currentHost =
                    NetIdcManager.getUsingHostMap()[currentHostType]
                //当前类型下配置的域名列表
                val hostList =
                    NetIdcManager.getHostMapping()[currentHostType]
                // Candidates are the configured list minus the current host: [a, b, c] with
                // current a gives [b, c]. A null list yields null.
                val filterList: ArrayList<String>? =
                    hostList?.run {
                        val temp = ArrayList<String>()
                        for (host in this) {
                            if (TextUtils.equals(host, originalUrl)) {
                                continue
                            }
                            temp.add(host)
                        }
                        temp
                    }
                //条件判断
                if (filterList.isNullOrEmpty() || originalUrl.isEmpty() || currentHost.isNullOrEmpty() ||
                    !TextUtils.equals(originalUrl, currentHost) || !NetIdcManager.getFlagMap().containsKey(
                        currentHostType
                    )
                ) {
                    // Reached when there is no other host, no using host, the resolved host
                    // differs from the using host, or this type has no lock flag.
                    HostLog.info(
                        "NetIdcManager",
                        "存在条件不合法，不能尝试切换域名"
                    )
                    return@run
                }
                val flag =
                    NetIdcManager.getFlagMap()[currentHostType] ?: return@run
                if (flag.compareAndSet(false, true)) {
                    try {
                        // nextInt(size) gives an index from 0 to size − 1, so with [b, c] either
                        // host can be chosen.
                        val target =
                            filterList[NetIdcManager.timeIdGenerator.value.nextInt(filterList.size)]
                        NetIdcManager.setUsingHost(currentHostType, target)
                        // Only the "api" type gets a timestamped record, and only the first switch
                        // stores it, so resetMainHost's 60 s window counts from the first move
                        // away from the main host.
                        if (!NetIdcManager.getProbeResults().containsKey(currentHostType) && currentHostType == "api") {
                            HostLog.info(
                                "NetIdcManager",
                                "存一份数据，方便后面域名回退"
                            )
                            NetIdcManager.getProbeResults().run {
                                this[currentHostType] = HostRecord(
                                    SystemClock.elapsedRealtime()
                                ).apply {
                                    switching = false
                                }
                            }

                        } else {
                            HostLog.info(
                                "NetIdcManager",
                                "直接切换，不用备份域名回滚"
                            )
                        }
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    } finally {
                        flag.set(false)
                    }
                } else {
                    HostLog.info(
                        "NetIdcManager",
                        "锁持有了，不能立马修改域名"
                    )
                }
            }
        }

    }
}
