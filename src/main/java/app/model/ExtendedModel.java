/*
 * Joins BaseDescriptor with ClassDescriptor and declares no members of its own.
 */
package app.model;

import descriptors.BaseDescriptor;

public interface ExtendedModel extends BaseDescriptor, ClassDescriptor {
}
