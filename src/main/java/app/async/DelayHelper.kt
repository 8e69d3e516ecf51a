@file:Suppress("UNCHECKED_CAST")

package app.async

import kotlin.coroutines.Continuation
import kotlinx.coroutines.awaitCancellation

/** Stands for kotlinx.coroutines' DelayKt as R8 left it: awaitCancellation run with an explicit frame. */
object DelayHelper {
    fun awaitForever(frame: Continuation<Any?>): Any? =
        (::awaitCancellation as (Continuation<Any?>) -> Any?)(frame)
}
