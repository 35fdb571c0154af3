// Stand-in for the obfuscated O2.b_2.J: the serializer of a type in a serializers module (null when there is
// none, unless failOnMissing), handing on to kotlinx-serialization.
package O2

import kotlin.reflect.KType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer
import kotlinx.serialization.serializerOrNull

object b_2 {
    fun J(module: SerializersModule, type: KType, failOnMissing: Boolean): KSerializer<*>? =
        if (failOnMissing) module.serializer(type) else module.serializerOrNull(type)
}
