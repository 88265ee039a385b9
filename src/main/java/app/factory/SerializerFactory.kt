package app.factory

/** Replaces a corrupt preferences file with fresh data. */
typealias SerializerFactory = androidx.datastore.core.handlers.ReplaceFileCorruptionHandler<androidx.datastore.preferences.core.Preferences>
