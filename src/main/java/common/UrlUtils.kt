/*
 * Lets this package use app.browser.UrlUtils under the name UrlUtils.
 */
package common

typealias UrlUtils = app.browser.UrlUtils
