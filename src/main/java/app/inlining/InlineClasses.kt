/*
 * Tells whether a class descriptor is inline by reading its isInline property.
 */
package app.inlining

import app.descriptors.ClassDescriptor

fun isInlineClass(descriptor: ClassDescriptor): Boolean = descriptor.isInline
