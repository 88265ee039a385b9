package datastore

// The data store internals, under the names the dispatching function imports.
internal typealias DataStoreImpl = app.datastore.internal.DataStoreImpl
internal typealias ErrorState<T> = app.datastore.internal.ErrorState<T>
