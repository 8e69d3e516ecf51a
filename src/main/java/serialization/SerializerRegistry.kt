@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalSerializationApi::class)

package serialization

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.createCache
import kotlinx.serialization.internal.createParametrizedCache
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.parametrizedSerializerOrNull
import kotlinx.serialization.serializerOrNull
import kotlinx.serialization.serializersForParameters

/**
 * Each field is built once when the object is initialized; createCache picks there the cache
 * kept in a ClassValue where java.lang.ClassValue exists, else one kept in a ConcurrentHashMap.
 */
internal object SerializerRegistry {
    // Plain and nullable serializers by class, then by class and type arguments.
    @JvmField
    val intSerializer = createCache { it.serializerOrNull() as KSerializer<Any>? }
    @JvmField
    val longSerializer = createCache { (it.serializerOrNull() as KSerializer<Any>?)?.nullable }
    @JvmField
    val stringSerializer = createParametrizedCache { clazz, types ->
        clazz.parametrizedSerializerOrNull(EmptySerializersModule().serializersForParameters(types, true)!!) { types[0].classifier }
    }
    @JvmField
    val floatSerializer = createParametrizedCache { clazz, types ->
        (clazz.parametrizedSerializerOrNull(EmptySerializersModule().serializersForParameters(types, true)!!) { types[0].classifier } as KSerializer<Any>?)?.nullable
    }
}
