/*
 * Gives DispatchRunnable the second name kt in this package.
 */
package com.kwai.network.a

typealias kt = com.kwai.network.ads.DispatchRunnable
