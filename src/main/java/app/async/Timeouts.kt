/*
 * Runs a block under a time limit. withTimeout and withTimeoutOrNull wrap the caller's
 * continuation in a TimeoutCoroutine and hand it to startTimeoutCoroutine. That function schedules
 * the coroutine to run at its deadline, attaches the schedule's handle to the coroutine, and
 * starts the block without dispatching. withTimeout lets an expiry propagate, while
 * withTimeoutOrNull returns null when the expiry belongs to its own coroutine and rethrows any
 * other timeout.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.async

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.probeCoroutineSuspended
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.TimeoutCancellationException

@Suppress("EXPOSED_PARAMETER_TYPE")
public object Timeouts {
    // Programa la cancelación al vencer el plazo y arranca el bloque sin despachar
    @JvmStatic
    public fun startTimeoutCoroutine(coroutine: TimeoutCoroutine, block: (suspend TimeoutCoroutine.() -> Any?)?): Any? {
        val handle = DelayHelper.delayOf(coroutine.uCont.context).invokeOnTimeout(coroutine.time, coroutine, coroutine.context)
        CoroutineLauncher.attachHandler(coroutine, DisposingHandler(handle, 0))
        // A throw during the block's synchronous start is captured as CompletedExceptionally, so
        // it takes the same completion path as a returned value.
        var result: Any? = try {
            block!!.startCoroutineUninterceptedOrReturn(coroutine, coroutine)
        } catch (e: Throwable) {
            CompletedExceptionally(e)
        }
        // Outcomes: the block suspended, or completion still waits for children, and the caller
        // suspends. Exceptional completion is handled below. Anything else returns the unboxed
        // state.
        if (result === COROUTINE_SUSPENDED) {
            result = COROUTINE_SUSPENDED
        } else {
            val state = coroutine.makeCompletingOnce(result)
            if (state === CoroutineLauncher.WAITING_FOR_CHILDREN) {
                result = COROUTINE_SUSPENDED
            } else if (state is CompletedExceptionally) {
                val cause = state.cause
                // Any other exception, or a timeout raised by another coroutine, is rethrown. For
                // this coroutine's own timeout, the block's own exception is thrown if it failed;
                // otherwise the block's returned value is returned.
                if (cause !is TimeoutCancellationException || cause.coroutine !== coroutine) {
                    throw cause
                }
                if (result is CompletedExceptionally) {
                    throw result.cause
                }
            } else {
                result = CoroutineLauncher.unboxState(state)
            }
        }
        return result
    }

    @JvmStatic
    public fun withTimeout(timeMillis: Long, block: suspend TimeoutCoroutine.() -> Any?, continuation: ContinuationImpl): Any? {
        // A zero or negative limit fails before starting the block. For example, withTimeout(0,
        // ...) throws, whereas withTimeoutOrNull(0, ...) returns null.
        if (timeMillis <= 0L) {
            throw TimeoutCancellationException("Timed out immediately", null)
        }
        val result = startTimeoutCoroutine(TimeoutCoroutine(timeMillis, continuation), block)
        if (result === COROUTINE_SUSPENDED) {
            probeCoroutineSuspended(continuation)
        }
        return result
    }

    @JvmStatic
    public fun withTimeoutOrNull(timeMillis: Long, block: (suspend TimeoutCoroutine.() -> Any?)?, continuation: ContinuationImpl): Any? {
        // Reutiliza el marco si la llamada viene de su propia reanudación
        val frame: TimeoutContinuation
        // TimeoutContinuation.invokeSuspend sets label's top bit on resumption. Seeing that bit
        // means this call resumes the frame, so the bit is cleared and the stored label decides
        // the path.
        if (continuation is TimeoutContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            frame = continuation
            frame.label -= Int.MIN_VALUE
        } else {
            frame = TimeoutContinuation(continuation)
        }
        val outcome = frame.result
        val suspended = COROUTINE_SUSPENDED
        val ref: Ref.ObjectRef<TimeoutCoroutine?>?
        val timeout: TimeoutCancellationException = if (frame.label == 0) {
            outcome.getOrThrow()
            if (timeMillis <= 0L) {
                return null
            }
            ref = Ref.ObjectRef()
            try {
                frame.ref = ref
                frame.label = 1
                val coroutine = TimeoutCoroutine(timeMillis, frame)
                ref.element = coroutine
                val result = startTimeoutCoroutine(coroutine, block)
                if (result === COROUTINE_SUSPENDED) {
                    probeCoroutineSuspended(frame)
                }
                if (result === suspended) {
                    return suspended
                }
                return result
            } catch (e: TimeoutCancellationException) {
                e
            }
        } else {
            // Label 1 is the resumed entry: the stored result is returned or its exception thrown.
            // Any other label is an illegal resume.
            if (frame.label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ref = frame.ref
            try {
                return outcome.getOrThrow()
            } catch (e: TimeoutCancellationException) {
                e
            }
        }
        // Only a timeout whose coroutine is the one recorded in ref yields null; a timeout from
        // any other coroutine propagates to the caller.
        if (timeout.coroutine !== ref!!.element) {
            throw timeout
        }
        return null
    }
}
