/*
 * Declares a cancellable job as a coroutine context element. Callers can start it, cancel it with
 * an optional cause and ask whether it is active or cancelled. They can suspend until it finishes
 * through join, attach child jobs, and register completion handlers that may run on cancelling or
 * immediately; each registration returns a handle that can be disposed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "DEPRECATION_ERROR")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.async

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.ChildHandle
import kotlinx.coroutines.ChildJob
import kotlinx.coroutines.CompletionHandler
import kotlinx.coroutines.DisposableHandle

public interface Job : CoroutineContext.Element {
    public fun getChildren(): Sequence<*>

    public fun cancel(cause: CancellationException?)

    public fun join(continuation: ContinuationImpl): Any?

    public fun getCancellationException(): CancellationException

    public fun invokeOnCompletion(onCancelling: Boolean, invokeImmediately: Boolean, handler: CompletionHandler): DisposableHandle

    public fun attachChild(child: ChildJob): ChildHandle

    public val isActive: Boolean

    public val isCancelled: Boolean

    public fun onCompletion(handler: (Throwable?) -> Unit): DisposableHandle

    public fun start(): Boolean
}
