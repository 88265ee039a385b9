/*
 * Holds an HTTP status code together with the response body text.
 */
package app.browser

class HttpResponse(val code: Int, val result: String)
