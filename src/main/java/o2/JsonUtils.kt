/*
 * Makes app.json.JsonUtils available as o2.JsonUtils; both names denote one type.
 */
package o2

typealias JsonUtils = app.json.JsonUtils
