/*
 * A completion node whose kind chooses how it reacts when its job ends. Kind 0 cancels the owning
 * cancellable continuation with the cause derived for that job, first passing that cause to a
 * reusable dispatched continuation where one is in use. Any other kind just resumes the owner with
 * Unit. Only kind 0 reports that it runs on cancelling.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.async

import internals.DispatchedContinuation
import internals.DispatchedSymbols

class ResumeHandler(
    val owner: CancellableContinuationHandle,
    val kind: Int
) : CompletionNode() {

    override fun onCancelled(cause: Throwable) {
        when (kind) {
            0 -> {
                val cancelCause = owner.cancellationCauseFor(job)
                if (owner.isReusable()) {
                    // Entrega la causa a la continuación reutilizable si está reclamada
                    val dispatched = owner.delegate as DispatchedContinuation
                    val updater = DispatchedSymbols.reusableContinuationUpdater
                    // The reusable slot is spun on. If it holds the claimed marker, the cause is
                    // swapped in and the method returns. If it already holds a Throwable, it
                    // returns. Any other value is cleared to null, and the owner is then cancelled
                    // below.
                    loop@ while (true) {
                        val state = updater.get(dispatched)
                        val claimed = DispatchedSymbols.REUSABLE_CLAIMED
                        if (state == claimed) {
                            do {
                                if (updater.compareAndSet(dispatched, claimed, cancelCause)) return
                            } while (updater.get(dispatched) === claimed)
                            continue
                        }
                        if (state is Throwable) return
                        do {
                            if (updater.compareAndSet(dispatched, state, null)) break@loop
                        } while (updater.get(dispatched) === state)
                    }
                }
                owner.cancel(cancelCause)
                // A reusable owner keeps its child link after cancelling; only a non-reusable
                // owner detaches it.
                if (!owner.isReusable()) owner.detachChild()
            }
            else -> { owner.resumeWith(Result.success(Unit)); return }
        }
    }

    override fun isOnCancelling(): Boolean = when (kind) {
        0 -> true
        else -> false
    }
}
