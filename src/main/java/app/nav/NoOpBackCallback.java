/*
 * Back-press handler whose response to enabled-state changes does nothing at all.
 */
package app.nav;

import app.navigationevent.OnBackPressedHandler;

    public final class NoOpBackCallback extends OnBackPressedHandler {

        public NoOpBackCallback(){}

        @Override
        public final void onEnabledChanged(boolean enabled) {
        }

    }
