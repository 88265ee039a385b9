/*
 * Wraps a ComponentActivity as a zero-argument function that returns, depending on kind, either
 * the activity's default view-model factory or its view-model store, cast to T.
 */
package com.video.player.easy.downloader.ui.file

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

class ActivityViewModelSupplier<T>(val activity: ComponentActivity,val kind: Int) : Function0<T> {

    fun providerFactory(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }

    fun store(): ViewModelStore {
        return activity.viewModelStore
    }

    /**
     * Only kinds 0, 2, … 22 give the factory, so kind 24 gets the store. Because T is erased, a T
     * that does not match kind fails only where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        // even kinds supply the factory, all others the store
        return when (kind){
            in 0..22 step 2 -> providerFactory()
            else -> store()
        } as T
    }
}
