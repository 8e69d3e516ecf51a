/*
 * Describes a value whose concrete subclass of baseClass is only known at run time. The descriptor
 * holds a string "type" element and a contextual "value" element, and withContext ties it to
 * baseClass. It is built on first read and reused after that, and toString names the base class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package serialization

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.withContext
import kotlinx.serialization.internal.AbstractPolymorphicSerializer

import kotlin.reflect.KClass

/**
 * Polymorphic serializer for subclasses of [baseClass]; the descriptor is created lazily on first use.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public class PolymorphicSerializer<T : Any>(
    public override val baseClass: KClass<T>
) : AbstractPolymorphicSerializer<T>() {

    public val annotations: List<Annotation> = emptyList()
    /**
     * PUBLICATION lets concurrent first reads each run the builder, but only one result is kept
     * and returned from then on.
     */
    public override val descriptor: SerialDescriptor by lazy(LazyThreadSafetyMode.PUBLICATION) {
        buildSerialDescriptor("kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN) {
            // "type" is element 0 and "value" element 1; with base class Foo the value's serial
            // name is "kotlinx.serialization.Polymorphic<Foo>".
            element("type", String.serializer().descriptor)
            element(
                "value",
                buildSerialDescriptor("kotlinx.serialization.Polymorphic<${baseClass.simpleName}>", SerialKind.CONTEXTUAL)
            )
            // annotations is always empty, so the descriptor carries no annotations.
            annotations = this@PolymorphicSerializer.annotations
        }.withContext(baseClass)
    }

    override fun toString(): String =
        "kotlinx.serialization.PolymorphicSerializer(baseClass: $baseClass)"
}
