/*
 * A suspension frame for Timeouts.withTimeoutOrNull that holds the resumed result, its label and a
 * ref to the TimeoutCoroutine it started. On resumption it sets label's top bit and re-enters
 * withTimeoutOrNull, which then reuses this frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.async

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

@Suppress("EXPOSED_SUPER_CLASS")
class TimeoutContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var ref: Ref.ObjectRef<TimeoutCoroutine?>? = null
    var label = 0
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return Timeouts.withTimeoutOrNull(0L, null, this)
    }
}
