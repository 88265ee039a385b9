/*
 * Wraps a callback so only the first of onComplete, onSuccess or onResult reaches the delegate;
 * every later call of any of them is dropped.
 */
package com.kwai.network.ads

/**
 * 确保callback只调用一次
 */
class OnceCallback<T, R>(private val delegate: Callback<T, R>) : Callback<T, R> {
    /**
     * Volatile so other threads see the flag once it is set.
     */
    @Volatile
    private var invoked = false
    private val logTag: String = ServiceProvider.createTag("WrapperCallback")
    override fun onComplete() {
        if (!invoked) {
            invoked = true
            delegate.onComplete()
        }
    }

    override fun onSuccess(r: R?) {
        if (!invoked) {
            invoked = true
            delegate.onSuccess(r)
        }
    }

    override fun onResult(data: T?, next: R?) {
        if (!invoked) {
            invoked = true
            delegate.onResult(data, next)
        }
    }
}
