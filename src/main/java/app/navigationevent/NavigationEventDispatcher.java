/*
 * Keeps the callbacks and the inputs in two lists. Adding a callback, or calling updateEnabled,
 * works out whether any callback is enabled and pushes that to every input. Adding an input sets
 * its dispatcher and tells it at once. Each dispatch method looks up the active callback again, so
 * the callback that gets onCompleted depends on the enabled flags at that moment, not at
 * onStarted. Events are dropped when no callback is enabled.
 */
package app.navigationevent;

import java.util.ArrayList;

/**
 * Hands the back gestures of its inputs to the most recently added enabled callback, and tells
 * the inputs whether there is one.
 */
public final class NavigationEventDispatcher {
    public final ArrayList<NavBackCallback> callbacks = new ArrayList<>();
    public final ArrayList<OnBackPressedHandler> inputs = new ArrayList<>();

    public final void addCallback(NavBackCallback callback) {
        this.callbacks.add(callback);
        updateEnabled();
    }

    public final void addInput(OnBackPressedHandler input) {
        this.inputs.add(input);
        input.dispatcher = this;
        input.onEnabledChanged(activeCallback() != null);
    }

    /**
     * Call after a callback's enabled flag changed.
     */
    public final void updateEnabled() {
        boolean enabled = activeCallback() != null;
        for (OnBackPressedHandler input : this.inputs) {
            input.onEnabledChanged(enabled);
        }
    }

    /**
     * The scan runs from the end: with callbacks [A, B] both enabled, B gets the events; if
     * B.enabled is false, A gets them. It returns null for an empty list.
     */
    public final NavBackCallback activeCallback() {
        for (int i = this.callbacks.size() - 1; i >= 0; i--) {
            if (this.callbacks.get(i).enabled) {
                return this.callbacks.get(i);
            }
        }
        return null;
    }

    public final void dispatchOnStarted(NavigationEvent event) {
        NavBackCallback callback = activeCallback();
        if (callback != null) {
            callback.onStarted(event);
        }
    }

    public final void dispatchOnProgressed(NavigationEvent event) {
        NavBackCallback callback = activeCallback();
        if (callback != null) {
            callback.onProgressed(event);
        }
    }

    public final void dispatchOnCompleted() {
        NavBackCallback callback = activeCallback();
        if (callback != null) {
            callback.onCompleted();
        }
    }

    public final void dispatchOnCancelled() {
        NavBackCallback callback = activeCallback();
        if (callback != null) {
            callback.onCancelled();
        }
    }
}
