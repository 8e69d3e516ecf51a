package app.navigationevent;

/**
 * A source of back gestures added to a NavigationEventDispatcher: the dispatcher tells it whether
 * any callback is enabled, and it hands each gesture's events to the dispatcher.
 */
public abstract class OnBackPressedHandler {
    public NavigationEventDispatcher dispatcher;

    public void onEnabledChanged(boolean enabled) {
    }

    public final void dispatchOnStarted(NavigationEvent event) {
        if (this.dispatcher != null) {
            this.dispatcher.dispatchOnStarted(event);
        }
    }

    public final void dispatchOnProgressed(NavigationEvent event) {
        if (this.dispatcher != null) {
            this.dispatcher.dispatchOnProgressed(event);
        }
    }

    public final void dispatchOnCompleted() {
        if (this.dispatcher != null) {
            this.dispatcher.dispatchOnCompleted();
        }
    }

    public final void dispatchOnCancelled() {
        if (this.dispatcher != null) {
            this.dispatcher.dispatchOnCancelled();
        }
    }
}
