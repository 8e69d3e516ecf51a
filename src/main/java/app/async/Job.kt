@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "DEPRECATION_ERROR")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.async

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.ChildHandle as ChildLink
import kotlinx.coroutines.ChildJob as AttachableJob
import kotlinx.coroutines.CompletionHandler as CompletionListener
import kotlinx.coroutines.DisposableHandle as HandlerRegistration

/**
 * A context element whose join takes the caller's continuation explicitly instead of being
 * declared suspend.
 */
public interface Job : CoroutineContext.Element {
    public fun getChildren(): Sequence<*>

    public fun cancel(cause: CancellationException?)

    public fun join(continuation: ContinuationImpl): Any?

    public fun getCancellationException(): CancellationException

    public fun invokeOnCompletion(onCancelling: Boolean, invokeImmediately: Boolean, handler: CompletionListener): HandlerRegistration

    public fun attachChild(child: AttachableJob): ChildLink

    public val isActive: Boolean

    public val isCancelled: Boolean

    public fun onCompletion(handler: (Throwable?) -> Unit): HandlerRegistration

    public fun start(): Boolean
}
