package com.google.firebase.messaging

/** A builder handle of kind [kind] (5: client metrics). */
class p_2(@JvmField val kind: Int)
