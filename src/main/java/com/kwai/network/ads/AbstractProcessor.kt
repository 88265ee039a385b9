package com.kwai.network.ads

import android.util.Log

/**
 * 抽象处理类
 *
 */
abstract class AbstractProcessor<T : ProcessInput?, O, R> @JvmOverloads constructor(o: O? = null) : Transform<T, R?> {
    private var callbackWrapper: OnceCallback<T, CollectContinuation<R?>>? = null

    override fun process(context: ProcessContext, callback: Callback<T, CollectContinuation<R?>>) {
        getTag()
        // The wrapper is what onProcess receives, so a second completion from the subclass is
        // dropped.
        callbackWrapper = OnceCallback(callback)
        runCatching {
            onProcess(context, callbackWrapper!!)
        }.onFailure { e ->
            if (e is AssertionError) {
                throw e
            }
            Log.e(getTag(), "processing error. $e")
            runCatching {
                handleError(e)
            }.onFailure {
                Log.e(getTag(), "$it")
            }
            // The error path completes through the wrapper, so a completion already made by
            // onProcess before throwing is not delivered to the caller again.
            callbackWrapper!!.onComplete()
        }.onSuccess {
            getTag()
            getTag()
        }
    }

    abstract fun handleError(throwable: Throwable?)

    /**
     * 具体的处理方法
     *
     * @param context  Context
     * @param callback callback
     */
    abstract fun onProcess(context: ProcessContext, callback: OnceCallback<T, CollectContinuation<R?>>)
}
