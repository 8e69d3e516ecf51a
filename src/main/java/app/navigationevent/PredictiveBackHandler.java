/*
 * Ties an enabled flag to registration with a platform OnBackInvokedDispatcher at a fixed
 * priority, keeping one callback object for the handler's whole lifetime.
 */
package app.navigationevent;

import android.os.Build;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

/**
 * Registers its callback with the platform dispatcher only while enabled.
 */
public final class PredictiveBackHandler extends OnBackPressedHandler {
    public final OnBackInvokedDispatcher dispatcher;
    public final int priority;
    public final OnBackInvokedCallback callback;
    /**
     * Records whether callback is currently registered, so onEnabledChanged reacts only to real
     * transitions.
     */
    public boolean registered;

    public PredictiveBackHandler(OnBackInvokedDispatcher dispatcher, int priority) {
        this.dispatcher = dispatcher;
        this.priority = priority;
        // API 33 gets a different callback implementation
        this.callback = Build.VERSION.SDK_INT == 33 ? 
					(OnBackInvokedCallback) this::dispatchOnCompleted 
						: new PredictiveBackCallback(this);
    }

    @Override
    public final void onEnabledChanged(boolean enabled) {
        // Repeated true calls register once and repeated false calls do nothing, so the dispatcher
        // never sees a duplicate register or an unmatched unregister.
        if (enabled && !registered) {
            dispatcher.registerOnBackInvokedCallback(priority, callback);
            registered = true;
        } else if (!enabled && registered) {
            // Unregisters the same callback object built in the constructor, the one the
            // dispatcher holds.
            dispatcher.unregisterOnBackInvokedCallback(callback);
            registered = false;
        }
    }
}
