/*
 * Groups a storage database, its repository and three untyped collaborators, and its companion
 * holds one shared plain object.
 */
package storageparts

import divstorage.StorageDatabase
import repositories.StorageRepository

class StorageHolder(
    val database: StorageDatabase,
    val repository: StorageRepository,
    val histograms: Any,
    val provider: Any,
    val repositoryWrapper: Any
) {
    companion object {
        /** The histogram delegate that records nothing. */
        @JvmField
        val NO_OP_DELEGATE = Any()
    }
}
