/*
 * Routes lifecycle events to one of three targets chosen by selector: a panorama GL view that is
 * paused and resumed with the owner, a MutableStateFlow holding the latest target state, or a
 * tracker's started flag. The target is cast on each event, so a mismatched pair throws
 * ClassCastException.
 */
package app.navigation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.example.mariamolina.ui.screens.panorama.Panorama360GLSurfaceView

import kotlinx.coroutines.flow.MutableStateFlow
import app.tracking.StartStopTracker

// Several lifecycle observers merged into one class; [selector] picks the behaviour.
class LifecycleEventDispatcher(val target: Any, val selector: Int) : LifecycleEventObserver {
    /**
     * Any selector above 1 falls through to the StartStopTracker branch.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (selector) {
            0 -> {
                val view = target as Panorama360GLSurfaceView
                when (event) {
                    Lifecycle.Event.ON_RESUME -> view.onResume()
                    Lifecycle.Event.ON_PAUSE -> view.onPause()
                    else -> Unit
                }
            }
            // Each event overwrites the flow's value with its target state; for example, ON_PAUSE
            // sets STARTED.
            1 -> (target as MutableStateFlow<Lifecycle.State>).value = event.targetState
            else -> {
                val self = target as StartStopTracker
                if (event == Lifecycle.Event.ON_START) self.started = true else if (event == Lifecycle.Event.ON_STOP) self.started = false
            }
        }
    }
}
