/*
 * Declares one success signal for SDK initialisation; no failure method is declared.
 */
package com.kwai.network.sdk.api

interface KwaiInitCallback {
    fun onSuccess()
}
