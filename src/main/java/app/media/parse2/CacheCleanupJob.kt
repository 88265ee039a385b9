/*
 * Suspending job whose only work is calling VideoStore.cleanUp once.
 */
package app.media.parse2

class CacheCleanupJob {
    suspend fun run() {
        VideoStore.cleanUp()
    }
}
