@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package internals

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.internal.ScopeCoroutine

/**
 * kotlinx.coroutines.internal.ScopeCoroutine (the coroutine of coroutineScope and withTimeout) in
 * the form the app.async copies call it: the continuation comes first, and describe() gives its
 * name (the library's nameString(), which other modules cannot override). The library's internal
 * members are reached through AbstractCoroutine: the compiler can't reach them through a subclass
 * made in another module.
 */
open class ScopedCoroutine<T>(uCont: Continuation<T>, context: CoroutineContext) : ScopeCoroutine<T>(context, uCont) {
    open fun describe(): String = (this as AbstractCoroutine<*>).nameString()

    /** JobSupport's makeCompletingOnce: completes with [proposedUpdate] unless already completing. */
    fun makeCompletingOnce(proposedUpdate: Any?): Any? = (this as AbstractCoroutine<*>).makeCompletingOnce(proposedUpdate)
}
