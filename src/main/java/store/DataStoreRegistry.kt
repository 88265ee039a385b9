package store

import androidx.datastore.core.DataStore

/** One DataStore per id for the process (AppHelper.getDataStore). */
object DataStoreRegistry {
    val stores = HashMap<String, DataStore<*>>()
}
