/*
 * Gives Media3's standalone database provider and database I/O exception short local names.
 */
package w1

typealias c_2 = androidx.media3.database.StandaloneDatabaseProvider
typealias a_2 = androidx.media3.database.DatabaseIOException
