/*
 * Posts network requests off the caller's thread. post wraps the callback and queues a
 * PostRunnable on the shared chain executor, which looks up the current service and forwards the
 * request. If no service exists or the post throws, the wrapper receives a failure with code -1
 * and then an onFailure trace.
 */
package com.kwai.network.ads

import android.text.TextUtils

class NetworkServiceImpl : NetworkService {
    override fun <T> post(
        request: NetworkService.Request?,
        callback: NetworkService.Callback<T>?,
    ) {
        // post returns right after queueing, and the request is sent later on an executor thread.
        val wrapper = CallbackWrapper(callback)
        ChainExecutorHolder.executor.submit(PostRunnable(request, wrapper))
    }

    class PostRunnable<T>(
        private val request: NetworkService.Request?,
        private val callback: CallbackWrapper<T>,
    ) : Runnable {

        override fun run() {
            // the lane id is always empty, so the trace header is never set
            if (request != null && !TextUtils.isEmpty("")) {
                (request as NetRequest).headers["trace-context"] = "{\"laneId\":\"" + "" + "\"}"
            }
            val service = NetworkServiceLocator.instance.getService()
            // With no service a warning is logged and the callback receives a failure.
            if (service != null) {
                try {
                    service.post(request, callback)
                } catch (e: Throwable) {
                    HostLog.log("NetworkService", "network service post error", e)
                    // The throwable is wrapped in a RuntimeException before delivery. The static
                    // counters are incremented on this path but not when the service is missing.
                    val ex = RuntimeException(e)
                    CallbackWrapper.exceptionCount++
                    CallbackWrapper.failureCount++
                    HostLog.warn("NetworkService", "onNetWorkException " + ex.message)
                    // Failure delivery comes before the trace call, the same order as in the
                    // null-service branch.
                    callback.deliverFailure(request, ex, NetworkService.Callback.Failure(-1))
                    callback.trace("onFailure", request, ex)
                }
            } else {
                HostLog.warn("NetworkService", "network service is null")
                val ex = RuntimeException("network service is null")
                callback.deliverFailure(request, ex, NetworkService.Callback.Failure(-1))
                callback.trace("onFailure", request, ex)
            }
        }
    }
}
