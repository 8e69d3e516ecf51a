package app.navigationevent;

/**
 * Receives the back gestures of a NavigationEventDispatcher while enabled; by default it takes
 * them and does nothing with them.
 */
public class NavBackCallback {
    public boolean enabled = true;

    public void onStarted(NavigationEvent event) {
    }

    public void onProgressed(NavigationEvent event) {
    }

    public void onCompleted() {
    }

    public void onCancelled() {
    }
}
