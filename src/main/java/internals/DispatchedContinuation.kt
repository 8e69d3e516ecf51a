@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")

package internals

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/** kotlinx.coroutines.internal.DispatchedContinuation, the continuation a dispatcher resumes. */
typealias DispatchedContinuation = kotlinx.coroutines.internal.DispatchedContinuation<*>

/** The library's values around a DispatchedContinuation's reusable-continuation slot. */
object DispatchedSymbols {
    /** The mark of a slot claimed by a suspending reusable continuation. */
    val REUSABLE_CLAIMED: Any get() = kotlinx.coroutines.internal.REUSABLE_CLAIMED

    /**
     * The library's own updater of the slot: the library keeps it private, so it is read once from
     * the static field its compiler (atomicfu) made.
     */
    val reusableContinuationUpdater: AtomicReferenceFieldUpdater<DispatchedContinuation, Any?> =
        kotlinx.coroutines.internal.DispatchedContinuation::class.java
            .getDeclaredField("_reusableCancellableContinuation\$volatile\$FU")
            .apply { isAccessible = true }
            .get(null) as AtomicReferenceFieldUpdater<DispatchedContinuation, Any?>
}
