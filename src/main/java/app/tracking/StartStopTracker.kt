package app.tracking

/**
 * Whether a lifecycle owner is at least STARTED, kept up to date by LifecycleEventDispatcher.
 */
class StartStopTracker {
    var started = false
}
