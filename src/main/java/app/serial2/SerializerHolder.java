package app.serial2;

import serialization.Serializer;

/**
 * Immutable wrapper around one Serializer fixed at construction.
 */
public final class SerializerHolder {
    public final Serializer serializer;

    public SerializerHolder(Serializer serializer) {
        this.serializer = serializer;
    }
}
