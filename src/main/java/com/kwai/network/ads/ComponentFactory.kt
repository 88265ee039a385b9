/*
 * Builds a fresh implementation for each component request; only the session store receives the
 * config, which may be null.
 */
package com.kwai.network.ads

import android.content.Context

class ComponentFactory(private val config: ComponentConfig?) : ComponentProvider {

    override fun createTaskManager(): TaskManager = TaskManagerImpl()

    override fun createNetworkClient(context: Context): NetworkClient = NetworkClientImpl(context)

    override fun createSessionStore(): DataHolder = DataHolderImpl(config)

    override fun createEventTracker(): EventTracker = EventTrackerImpl()
}
