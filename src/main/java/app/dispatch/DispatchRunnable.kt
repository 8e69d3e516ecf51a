/*
 * Defers one of three deliveries to whichever thread runs it. Kind 0 passes index and value to the
 * owner's channel. Kind 1 gives a synchronous contract result to the result registry. Any other
 * kind sends the registry a cancelled intent-sender result that carries the send exception.
 */
package app.dispatch

import app.dispatch.b_2
import android.content.Intent
import android.content.IntentSender
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract

class DispatchRunnable(
    val owner: Any?,
    val index: Int,
    val value: Any?,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val channel = (owner as b_2).b
                channel.e(index, value)
            }

            1 -> {
                val registry = owner as ActivityResultRegistry
                val result = (value as ActivityResultContract.SynchronousResult<*>).value
                // No callback registered yet keeps the result until one is; a pending key gets at
                // most one delivery.
                registry.dispatchResult(index, result)
            }

            else -> {
                val registry = owner as ActivityResultRegistry
                val sendException = value as IntentSender.SendIntentException?
                val intent = Intent()
                    .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra(
                        "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                        sendException,
                    )
                // Result code 0 is Activity.RESULT_CANCELED, so the request is reported as
                // cancelled and the exception travels only in the extra.
                registry.dispatchResult(index, 0, intent)
            }
        }
    }
}
