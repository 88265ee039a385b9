package app.property;

import reflection.Property;

public interface PropertyGetter {
    /**
     * obj is the owner being read from and property is the member being read.
     */
    Object getValue(Object obj, Property property);
}
