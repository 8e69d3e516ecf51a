package app.navigationevent;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

/**
 * Platform callback of PredictiveBackHandler from API 34: turns each BackEvent into a
 * NavigationEvent and hands the gesture to the handler.
 */
public final class PredictiveBackCallback implements OnBackAnimationCallback {
    public final OnBackPressedHandler handler;

    public PredictiveBackCallback(OnBackPressedHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onBackStarted(BackEvent backEvent) {
        this.handler.dispatchOnStarted(toNavigationEvent(backEvent));
    }

    @Override
    public final void onBackProgressed(BackEvent backEvent) {
        this.handler.dispatchOnProgressed(toNavigationEvent(backEvent));
    }

    @Override
    public final void onBackInvoked() {
        this.handler.dispatchOnCompleted();
    }

    @Override
    public final void onBackCancelled() {
        this.handler.dispatchOnCancelled();
    }

    /**
     * The frame time stays 0: BackEvent gives it only from API 36.
     */
    private static NavigationEvent toNavigationEvent(BackEvent backEvent) {
        return new NavigationEvent(backEvent.getSwipeEdge(), backEvent.getProgress(), backEvent.getTouchX(),
                backEvent.getTouchY(), 0L);
    }
}
