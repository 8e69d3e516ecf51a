package serialization

import androidx.compose.foundation.text.modifiers.d_2

import kotlin.reflect.KClass

import m5.f_2

import o5.b_2

/**
 * Polymorphic serializer for subclasses of [baseClass]; the descriptor is created lazily on first use.
 */
public class PolymorphicSerializer(
    public val baseClass: KClass<Any>
) : b_2<Any>() {

    public val annotations: List<Annotation> = emptyList()
    /**
     * Racing threads may each run the initializer, but all of them then see the first value
     * stored.
     */
    public val descriptor: Lazy<Any?> = lazy(LazyThreadSafetyMode.PUBLICATION, d_2(this, 11))

    /**
     * Fails with ClassCastException unless the lazily built value is an f_2.
     */
    override fun a(): f_2 = descriptor.value as f_2

    override fun toString(): String =
        "kotlinx.serialization.PolymorphicSerializer(baseClass: $baseClass)"
}
