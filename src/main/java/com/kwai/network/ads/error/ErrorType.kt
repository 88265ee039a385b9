/*
 * Exposes AdErrors.ErrorType in the error package; both names mean one type.
 */
package com.kwai.network.ads.error

typealias ErrorType = com.kwai.network.ads.AdErrors.ErrorType
