package jsonformat

import descriptors.Descriptor
import encoding.FormatDecoder
import encoding.FormatEncoder
import modules.SerializerModule
import java.util.concurrent.ConcurrentHashMap

class JsonConfiguration(val allowStructuredMapKeys: Boolean = false, val useAlternativeNames: Boolean = true)

/** Per-descriptor values computed once: [a] maps a descriptor to its values by key. */
class SchemaCache {
    @JvmField
    val a: MutableMap<Descriptor, MutableMap<Any?, Any?>> = ConcurrentHashMap()

    fun b(descriptor: Descriptor, key: Any?): Any? = a[descriptor]?.get(key)
}

/** The JSON format: its configuration, serializer module and schema cache. */
open class JsonFormat(
    val configuration: JsonConfiguration = JsonConfiguration(),
    val serializersModule: SerializerModule = SerializerModule()
) {
    val schemaCache = SchemaCache()
}

interface JsonFormatDecoder : FormatDecoder {
    val json: JsonFormat
}

interface JsonFormatEncoder : FormatEncoder {
    val json: JsonFormat
}
