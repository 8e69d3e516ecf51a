package app.nav;

import androidx.activity.OnBackPressedDispatcher;

import app.navigationevent.NavBackCallback;

import kotlin.jvm.functions.Function0;

public final class LazyProvider implements Function0 {
    public final NavHost host;
    public final int kind;

    public LazyProvider(NavHost host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        // kind 0 registers the new callback with the host's dispatcher before returning it; other
        // kinds give a back dispatcher without fallback.
        switch (this.kind) {
            case 0:
                NavBackCallback callback = new NavBackCallback();
                this.host.getNavigationEventDispatcher().addCallback(callback);
                return callback;
            default:
                return new OnBackPressedDispatcher();
        }
    }
}
