/*
 * Names Glide's DataSource enum in this package.
 */
package source

typealias DataSource = com.bumptech.glide.load.DataSource
