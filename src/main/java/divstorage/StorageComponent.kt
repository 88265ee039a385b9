package divstorage

import android.content.Context
import storageparts.StorageHolder

/** The database of the stored layouts: [openHelperFactory] opens it under [namePrefix]. */
class StorageDatabase(val context: Context, val openHelperFactory: Any, val namePrefix: String)

class DatabaseAccess(val database: StorageDatabase)

/** Hands parse reports (kind [kind]) to [reporter]. */
class ParsingReporterCallback(val reporter: Any, val kind: Int)

/** The storage parts built together. */
interface StorageComponent {
    val storage: StorageHolder
    val access: DatabaseAccess
    val database: StorageDatabase
}

class StorageComponentImpl(
    override val storage: StorageHolder,
    override val access: DatabaseAccess,
    override val database: StorageDatabase
) : StorageComponent
