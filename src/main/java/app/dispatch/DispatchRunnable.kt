package app.dispatch

import app.dispatch.b_2
import android.content.Intent
import android.content.IntentSender

/**
 * The `kind` value picks which branch `run` takes and how `owner` and `value` are cast. 0 forwards
 * to a channel, 1 delivers a result, and any other value reports a send failure.
 */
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
                val registry: i.g_2 = owner as e.k_2
                val result = (value as j.a_2<*>).a
                val key = registry.a[index]
                if (key != null) {
                    val callbackHolder = registry.e[key]
                    if (callbackHolder?.a == null) {
                        // No callback registered yet: keep the result until one is.
                        registry.g.remove(key)
                        registry.f[key] = result
                    } else {
                        val callback = callbackHolder.a as i.a_2<Any?>
                        // The callback runs only if the key was still pending and is removed here,
                        // so one pending key gets at most one delivery.
                        if (registry.d.remove(key)) {
                            callback.a(result)
                        }
                    }
                }
            }

            else -> {
                val registry: i.g_2 = owner as e.k_2
                val sendException = value as IntentSender.SendIntentException?
                val intent = Intent()
                    .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra(
                        "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                        sendException,
                    )
                // The exception is wrapped in an intent and passed on with result code 0.
                registry.a(index, 0, intent)
            }
        }
    }
}
