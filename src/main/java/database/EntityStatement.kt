/*
 * Alternate name for EntityAdapter, the shared-statement binder of DAO entities.
 */
package database

typealias EntityStatement = EntityAdapter
