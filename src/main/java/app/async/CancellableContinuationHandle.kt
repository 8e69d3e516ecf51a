/*
 * Forwards each call to the wrapped continuation and reaches members that kotlinx.coroutines keeps
 * internal. The suppressions on this line let the file compile against those members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.async

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.Job
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.isReusableMode

/**
 * Stands for kotlinx.coroutines' CancellableContinuationImpl as ResumeHandler calls it: the
 * continuation a job's cancellation cancels (ChildContinuation) or its completion resumes
 * (ResumeOnCompletion).
 */
class CancellableContinuationHandle(@JvmField val continuation: CancellableContinuationImpl<Any?>) {
    val delegate: Continuation<Any?> get() = continuation.delegate

    fun cancellationCauseFor(job: Job): Throwable = continuation.getContinuationCancellationCause(job)

    /**
     * Both checks must hold. The && skips the cast, which assumes the delegate is a
     * DispatchedContinuation, whenever the resume mode is not a reusable one.
     */
    fun isReusable(): Boolean =
        continuation.resumeMode.isReusableMode && (delegate as DispatchedContinuation<*>).isReusable()

    fun cancel(cause: Throwable): Boolean = continuation.cancel(cause)

    fun detachChild() = continuation.detachChild()

    fun resumeWith(result: Result<Any?>) = continuation.resumeWith(result)
}
