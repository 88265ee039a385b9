package com.kwai.network.ads

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** An ad that goes through the processing chain. */
interface AdItem

/** The data a chain works on: what goes in and what came out. */
class ProcessData {
    @JvmField var input: Any? = null
    @JvmField var result: Any? = null
}

class AdContext(@JvmField val data: ProcessData?)

interface ChainCallback<T : AdItem, R> {
    fun onComplete(data: ProcessData?, result: R?)
}

interface ChainStep<T : AdItem, R> {
    fun process(context: AdContext, callback: ChainCallback<T, R>)
    fun getTagPrefix(): String
}

fun interface ChainScheduler {
    fun execute(r: Runnable)
}

object ChainExecutorHolder {
    @JvmField val executor: ExecutorService = Executors.newCachedThreadPool()

    /** Steps hop to the chain's executor only when they are not already on a background thread. */
    fun shouldDispatch(): Boolean = android.os.Looper.myLooper() == android.os.Looper.getMainLooper()
}

/** Continues the chain after a step: the next step runs, or a cancelled chain ends with this step's result. */
class PendingDownload<T : AdItem, R>(
    private val chain: AdProcessChain<T, R>,
    private val callback: ChainCallback<T, R>,
    private val context: AdContext,
    private val iterator: Iterator<ChainStep<T, R>>,
) : ChainCallback<T, R> {
    override fun onComplete(data: ProcessData?, result: R?) {
        if (chain.cancelled) callback.onComplete(data, result) else chain.runNext(iterator, context, callback)
    }
}

interface ProcessInput

class ProcessContext(@JvmField val data: ProcessData?)

/** The result handed on by a processor. */
class CollectContinuation<R>(@JvmField val value: R)

interface Callback<T, R> {
    fun onComplete()
    fun onSuccess(r: R?)
    fun onResult(data: T?, next: R?)
}

interface Transform<T, R> {
    fun process(context: ProcessContext, callback: Callback<T, CollectContinuation<R>>)
    fun getTag(): String
}

/** The SDK's network stack; the host registers an implementation with NetworkServiceLocator. */
interface NetworkService {
    fun <T> post(request: Request?, callback: Callback<T>?)

    interface Request

    interface Callback<T> {
        fun onSuccess(request: Request?, result: T?)
        fun onFailure(request: Request?, e: Exception?, failure: Failure)

        class Failure(@JvmField val code: Int)
    }
}

/** A request with its HTTP headers. */
open class NetRequest : NetworkService.Request {
    @JvmField val headers = HashMap<String, String>()
}

/** Counts and logs the outcome before handing it to the caller's callback. */
class CallbackWrapper<T>(private val callback: NetworkService.Callback<T>?) : NetworkService.Callback<T> {
    override fun onSuccess(request: NetworkService.Request?, result: T?) {
        callback?.onSuccess(request, result)
    }

    override fun onFailure(request: NetworkService.Request?, e: Exception?, failure: NetworkService.Callback.Failure) {
        failureCount++
        deliverFailure(request, e, failure)
    }

    fun deliverFailure(request: NetworkService.Request?, e: Exception?, failure: NetworkService.Callback.Failure) {
        callback?.onFailure(request, e, failure)
    }

    fun trace(event: String, request: NetworkService.Request?, e: Exception?) {
        HostLog.debug("NetworkService", "$event $request $e")
    }

    companion object {
        @JvmField var exceptionCount = 0
        @JvmField var failureCount = 0
    }
}

class NetworkServiceLocator {
    @Volatile private var service: NetworkService? = null

    fun getService(): NetworkService? = service

    fun setService(s: NetworkService?) {
        service = s
    }

    companion object {
        @JvmField val instance = NetworkServiceLocator()
    }
}

/** The network service NetInitTask registers: posts go through the one the host set, if any. */
class DefaultNetworkService : NetworkService by NetworkServiceImpl()
