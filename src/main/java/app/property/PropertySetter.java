package app.property;

import reflection.Property;

public interface PropertySetter extends PropertyGetter {
    /**
     * Write half of the pair; every setter is also a getter through inheritance.
     */
    void setValue(Object obj, Property property, Object value);
}
