/*
 * A scoped coroutine that is also the Runnable scheduled for its own deadline. When run fires, it
 * cancels itself with a TimeoutCancellationException that names this coroutine, so callers can
 * tell their own timeout apart from others.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.async

import internals.ScopedCoroutine
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.TimeoutCancellationException

@Suppress("EXPOSED_PARAMETER_TYPE")
class TimeoutCoroutine(
    @JvmField val time: Long,
    uCont: ContinuationImpl
) : ScopedCoroutine<Any?>(uCont, uCont.context), Runnable {
    override fun run() {
        DelayHelper.delayOf(context)
        cancelCoroutine(TimeoutCancellationException("Timed out waiting for $time ms", this))
    }

    override fun describe(): String = "${super.describe()}(timeMillis=$time)"
}
