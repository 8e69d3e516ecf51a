@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.async

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Delay
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay

/**
 * Stands for kotlinx.coroutines' DelayKt as R8 left it: awaitCancellation run with an explicit frame,
 * and the Delay a context schedules its timeouts on.
 */
object DelayHelper {
    fun awaitForever(frame: Continuation<Any?>): Any? =
        (::awaitCancellation as (Continuation<Any?>) -> Any?)(frame)

    /** The context's Delay (its dispatcher's, or the default one), which schedules timeouts. */
    fun delayOf(context: CoroutineContext): Delay = context.delay
}
