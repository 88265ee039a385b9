package com.facebook.internal

/** The purchase callback AppHelper names here: g_2 bound to its owner and kind. */
typealias PurchaseCallback = g_2
