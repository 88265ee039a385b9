/*
 * Lets app.util code name permission.PermissionUtils as PermissionUtils.
 */
package app.util

typealias PermissionUtils = permission.PermissionUtils
