// Stand-in for the obfuscated kotlinx-serialization internals of UiHelpers.kt's serializer lookup: the hash-set
// and hash-map serializers (c_2, F_2, which have no public name; they hand on to kotlinx.serialization.builtins),
// the built-in serializers by class (h0_2) and the class lookup (b0_2).
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@file:Suppress("UNCHECKED_CAST")

package y5

import kotlin.reflect.KClass
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.serializer
import kotlinx.serialization.serializerOrNull

/**
 * Builds kotlinx.serialization serializers from the public builtins and casts each to
 * KSerializer<Any?>. Here F_2 ignores its kind argument, so every map kind gives the same
 * MapSerializer. In b0_2.d, any failed lookup that has type arguments gives null instead of an
 * exception.
 */
private fun any(serializer: KSerializer<*>) = serializer as KSerializer<Any?>

/** kind 0: list, 1 and 2: set */
class c_2(element: KSerializer<*>, kind: Int) :
    KSerializer<Any?> by any(if (kind == 0) ListSerializer(any(element)) else SetSerializer(any(element)))

/** A map (kind 0: hash map, 1: linked map) */
class F_2(key: KSerializer<*>, value: KSerializer<*>, kind: Int) : KSerializer<Any?> by any(MapSerializer(any(key), any(value)))

object h0_2 {
    @JvmField
    val a: Map<KClass<*>, KSerializer<*>> = mapOf(
        String::class to String.serializer(), Char::class to Char.serializer(), Double::class to Double.serializer(),
        Float::class to Float.serializer(), Long::class to Long.serializer(), Int::class to Int.serializer(),
        Short::class to Short.serializer(), Byte::class to Byte.serializer(), Boolean::class to Boolean.serializer(),
        Unit::class to Unit.serializer(),
    )
}

object b0_2 {
    /** The class's own serializer, null when it has none */
    fun d(kClass: KClass<*>, vararg arguments: KSerializer<*>): KSerializer<*>? =
        if (arguments.isEmpty()) {
            kClass.serializerOrNull()
        } else {
            runCatching { EmptySerializersModule().serializer(kClass, arguments.toList(), false) }.getOrNull()
        }

    fun h(kClass: KClass<*>): Nothing =
        throw SerializationException("Serializer for class '${kClass.simpleName}' is not found.")
}
