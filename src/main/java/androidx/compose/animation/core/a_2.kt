package androidx.compose.animation.core

import app.async.CoroutineScope

import androidx.compose.runtime.MutableState

import kotlin.jvm.internal.Ref

// Single-argument lambda whose body is selected by [kind].
class a_2(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
) : (Any?) -> Any? {
    /**
     * Any kind other than 0 takes the InfiniteTransition branch. The casts throw
     * ClassCastException if the fields were not stored in the order that kind expects.
     */
    override operator fun invoke(p1: Any?): Any? = when (kind) {
        0 -> `Animatable$runAnimation$2`.c(
            first as Animatable<Any?, AnimationVector>,
            second as AnimationState<Any?, AnimationVector>,
            third as (Any?) -> Unit,
            fourth as Ref.BooleanRef,
            p1 as AnimationScope<Any?, AnimationVector>
        )

        else -> `InfiniteTransition$run$1$1`.c(
            first as MutableState<Long?>,
            second as InfiniteTransition,
            third as Ref.FloatRef,
            fourth as CoroutineScope,
            p1 as Long
        )
    }
}
