/*
 * Wraps a ComponentActivity as a zero-argument function that returns the activity's default
 * view-model creation extras, read through creationExtras each time it is invoked.
 */
package com.video.player.easy.downloader.ui.file

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasSupplier(val activity: ComponentActivity,val kind: Int) : Function0<CreationExtras> {

    fun creationExtras(): CreationExtras {
        return activity.defaultViewModelCreationExtras
    }

    override fun invoke(): CreationExtras {

        return creationExtras()
    }
}
