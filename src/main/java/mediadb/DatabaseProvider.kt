/*
 * Lets mediadb code use ExoPlayer's DatabaseProvider under the same simple name.
 */
package mediadb

typealias DatabaseProvider = com.google.android.exoplayer2.database.DatabaseProvider
