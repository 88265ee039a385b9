package app.serial2;

import serialization.Serializer;

/**
 * Serializer that also lists the serializers for its children and its type parameters.
 */
public interface TypeSerializerDescriptor extends Serializer {
    Serializer[] childSerializers();

    Serializer[] typeParametersSerializers();
}
