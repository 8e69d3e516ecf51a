/*
 * Undoes a lifecycle-bound effect. dispose first detaches the observer from the owner's lifecycle,
 * then, depending on classId, either pauses the panorama view or runs a stop-or-dispose effect
 * held in a reference holder.
 */
package app.navigation

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult
import com.example.mariamolina.ui.screens.panorama.Panorama360GLSurfaceView
import kotlin.jvm.internal.Ref

class LifecycleObserverDisposable(
    @JvmField val owner: LifecycleOwner,
    @JvmField val observer: LifecycleObserver,
    @JvmField val target: Any,
    @JvmField val classId: Int
) : DisposableEffectResult {
    override fun dispose() {
        when (classId) {
            0-> {
                owner.lifecycle.removeObserver(observer as LifecycleEventDispatcher)
                (target as Panorama360GLSurfaceView).onPause()
            }
            else-> {
                owner.lifecycle.removeObserver(observer as LifecycleEventObserver)
                // The holder may still be empty, and in that case removing the observer is the
                // only step taken.
                val element = (target as Ref.ObjectRef<*>).element as LifecycleStopOrDisposeEffectResult?
                if (element != null) {
                    element.runStopOrDisposeEffect()
                }
            }
        }
    }
}
