/*
 * Runs a list of steps one after another over a shared AdContext, optionally handing each step to
 * a scheduler. process() starts an iterator over steps, runNext stores the next step in
 * currentStep, and proceed calls that step with a PendingDownload holding the chain, callback,
 * context and iterator. When the iterator is exhausted, the chain reports completion, clears the
 * data's input and result, and empties steps.
 */
package com.kwai.network.ads

import java.util.LinkedList

class AdProcessChain<T : AdItem, R>(val scheduler: ChainScheduler?) : ChainStep<T, R> {

    val steps: MutableList<ChainStep<T, R>> = LinkedList()

    @Volatile
    var cancelled = false

    var context: AdContext? = null

    var currentStep: ChainStep<T, R>? = null

    override fun process(context: AdContext, callback: ChainCallback<T, R>) {
        this.context = context
        runNext(steps.iterator(), context, callback)
    }

    fun addStep(chainStep: ChainStep<T, R>?) {
        if (chainStep != null) {
            steps.add(chainStep)
        }
    }

    override fun getTagPrefix(): String {
        return "AdProcess-AdProcessChained"
    }

    fun proceed(adContext: AdContext, chainCallback: ChainCallback<T, R>, iterator: Iterator<ChainStep<T, R>>) {
        getTagPrefix()
        if (scheduler != null) {
            ChainExecutorHolder.shouldDispatch()
        }
        // currentStep is a shared field, so proceed acts on whichever step runNext stored last,
        // not on a step captured when the task was scheduled.
        currentStep?.process(adContext, PendingDownload(this, chainCallback, adContext, iterator))
    }

    fun runNext(iterator: Iterator<ChainStep<T, R>>, adContext: AdContext, chainCallback: ChainCallback<T, R>) {
        if (iterator.hasNext()) {
            currentStep = iterator.next()
            val scheduler = this.scheduler
            if (scheduler != null) {
                scheduler.execute { proceed(adContext, chainCallback, iterator) }
            } else {
                proceed(adContext, chainCallback, iterator)
            }
            return
        }
        chainCallback.onComplete(context?.data, null)
        val data = adContext.data
        if (data != null) {
            data.input = null
            data.result = null
        }
        // Because steps is emptied here, a later process() call finds no steps and completes at
        // once.
        steps.clear()
    }
}
