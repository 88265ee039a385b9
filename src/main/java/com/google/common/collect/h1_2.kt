package com.google.common.collect

/** A pair of values handed on together: [n] the first, [u] the second. */
class h1_2(@JvmField val n: Any?, @JvmField val u: Any?)
