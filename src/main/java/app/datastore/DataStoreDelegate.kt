/*
 * Lazily builds one DataStore per delegate the first time the property is read, using
 * double-checked locking on lock and the volatile cachedStore so that concurrent readers all get
 * the same instance. Creation passes SharedPrefs.create the migrations and a SwitchLambda case 0,
 * which resolves the backing file.
 */
package app.datastore

import android.content.Context
import app.coroutines.CoroutineScope
import app.factory.SerializerFactory
import kotlin.properties.ReadOnlyProperty as PropertyGetter
import app.reflect.KProperty
import app.store.DataStore
import app.util.SharedPrefs

class DataStoreDelegate(
    val dataStoreName: String,
    val serializerFactory: SerializerFactory?,
    val produceMigrations: (Context) -> List<*>,
    val scope: CoroutineScope
) : PropertyGetter<Context, DataStore<*>> {

    val lock = Any()

    @Volatile
    var cachedStore: DataStore<*>? = null

    override fun getValue(thisRef: Context, property: KProperty<*>): DataStore<*> {
        var store = cachedStore
        if (store == null) {
            synchronized(lock) {
                if (cachedStore == null) {
                    val applicationContext = thisRef.applicationContext
                    cachedStore = SharedPrefs.create(
                        serializerFactory,
                        this.produceMigrations(applicationContext),
                        this.scope,
                        SwitchLambda(0, applicationContext, this)
                    )
                }
                // Reading again inside the lock covers the thread that lost the race, so store is
                // set to the instance another thread just built and cannot be null at the return.
                store = cachedStore
            }
        }
        return store!!
    }
}
