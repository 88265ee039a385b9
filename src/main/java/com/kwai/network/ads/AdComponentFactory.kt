/*
 * Supplies fixed ComponentProvider implementations, handing the optional config only to
 * EmptyDataHolder and the context only to DeviceInfoImpl.
 */
package com.kwai.network.ads

import android.content.Context

class AdComponentFactory(val config: AdConfig?) : ComponentProvider {

    override fun createRequestStore(): RequestStore {
        return RequestStoreImpl()
    }

    override fun createDeviceInfo(context: Context): DeviceInfo {
        return DeviceInfoImpl(context)
    }

    override fun createCacheLoader(): DataHolder {
        return EmptyDataHolder(config)
    }

    override fun createLogReporter(): LogReporter {
        return LogReporterImpl()
    }
}
