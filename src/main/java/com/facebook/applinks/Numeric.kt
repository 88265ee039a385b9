package com.facebook.applinks

/** Byte sizes as text, under the name the property dialog uses. */
typealias Numeric = app.components.DatastoreBuilder
