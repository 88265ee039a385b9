package app.util

import app.builtins.ModuleHolder
import app.common.MissingClasses
import app.descriptors.ClassDescriptor

object SharedPrefs {
    /** A preferences DataStore in the file [produceFile] gives (PreferenceDataStoreFactory). */
    @Suppress("UNCHECKED_CAST")
    fun create(
        corruptionHandler: androidx.datastore.core.handlers.ReplaceFileCorruptionHandler<androidx.datastore.preferences.core.Preferences>?,
        migrations: List<*>,
        scope: kotlinx.coroutines.CoroutineScope,
        produceFile: () -> Any?
    ) = androidx.datastore.preferences.core.PreferenceDataStoreFactory.create(
        corruptionHandler,
        migrations as List<androidx.datastore.core.DataMigration<androidx.datastore.preferences.core.Preferences>>,
        scope
    ) { produceFile() as java.io.File }

    /** The class [classId] as the module sees it, or a stand-in for a class it lacks. */
    fun findClass(module: ModuleHolder, classId: Any, notFound: MissingClasses): ClassDescriptor =
        module.findClass(classId) ?: notFound.getClass(classId)
}
