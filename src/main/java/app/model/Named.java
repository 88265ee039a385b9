/*
 * Element info that also exposes a name as a string.
 */
package app.model;

import descriptors.ElementInfo;

public interface Named extends ElementInfo {
    String getName();
}
