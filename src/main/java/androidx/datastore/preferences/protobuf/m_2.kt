package androidx.datastore.preferences.protobuf

/** The banner providers' name for their network callback. */
typealias m_2 = com.facebook.internal.g_2
