package com.kuaishou.commercial.utility.ioc

import android.content.Context
import java.util.concurrent.ConcurrentHashMap

/** The ad SDK's service registry: one implementation per interface, and the app context. */
object ServiceManager {
    private val services = ConcurrentHashMap<Class<*>, Any>()

    @JvmField
    @Volatile
    var context: Context? = null

    @JvmStatic
    fun <T> get(clazz: Class<T>): T? = clazz.cast(services[clazz])

    @JvmStatic
    fun <T : Any> register(clazz: Class<T>, service: T) {
        services[clazz] = service
    }

    @JvmStatic
    fun getContext(): Context? = context
}
