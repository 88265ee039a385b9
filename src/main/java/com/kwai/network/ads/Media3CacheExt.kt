package com.kwai.network.ads

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.cache.ContentMetadata
import androidx.media3.datasource.cache.SimpleCache

// The optimizer's names for SimpleCache members VideoPreloader calls.

/** The cache keys; `a` holds them as the cache's content index keeps them. */
class CacheKeys(@JvmField val a: HashMap<String, Any?>)

@get:OptIn(UnstableApi::class)
val SimpleCache.c: CacheKeys get() = CacheKeys(HashMap<String, Any?>().also { m -> keys.forEach { m[it] = null } })

@OptIn(UnstableApi::class)
fun SimpleCache.f(key: String, position: Long, length: Long): Long = getCachedBytes(key, position, length)

@OptIn(UnstableApi::class)
fun SimpleCache.h(key: String): ContentMetadata = getContentMetadata(key)

