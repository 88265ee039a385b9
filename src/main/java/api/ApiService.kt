/*
 * Lets app.api.ApiService be named from the api package as ApiService.
 */
package api

typealias ApiService = app.api.ApiService
