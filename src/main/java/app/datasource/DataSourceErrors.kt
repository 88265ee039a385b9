package app.datasource

// media3's data source errors, under the names the response parser uses.
typealias CleartextNotPermittedException = androidx.media3.datasource.HttpDataSource.CleartextNotPermittedException
typealias DataSourceException = androidx.media3.datasource.DataSourceException
typealias InvalidResponseCodeException = androidx.media3.datasource.HttpDataSource.InvalidResponseCodeException
