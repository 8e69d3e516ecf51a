/*
 * Registers a lifecycle observer and returns the disposal that removes it. Mapped case 1 calls
 * effects on the holder and keeps the result it returns. Mapped case 2 runs that result's stop
 * action and clears it. Disposal removes the observer and runs any stop action still held, so a
 * started effect always gets exactly one stop, either from the lifecycle or from disposal.
 */
package app.lifecycle.effect;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult;

import kotlin.jvm.functions.Function1;

/**
 * Body of the effect's DisposableEffect: on every ON_START runs effects on the holder, and on the
 * next ON_STOP, or on disposal, runs the stop action that effects returned.
 */
public final class LifecycleStartEffectDisposable implements Function1<DisposableEffectScope, DisposableEffectResult> {
    public final LifecycleOwner lifecycleOwner;
    public final LifecycleHolder holder;
    public final Function1 effects;

    public LifecycleStartEffectDisposable(LifecycleOwner lifecycleOwner, LifecycleHolder holder, Function1 effects) {
        this.lifecycleOwner = lifecycleOwner;
        this.holder = holder;
        this.effects = effects;
    }

    @Override
    public final DisposableEffectResult invoke(DisposableEffectScope scope) {
        // A one-slot array lets both lambdas read and replace the current result, since a Java
        // lambda cannot reassign a captured local.
        LifecycleStopOrDisposeEffectResult[] effectResult = new LifecycleStopOrDisposeEffectResult[1];
        LifecycleEventObserver observer = (source, event) -> {
            switch (LifecycleEventMapping.$EnumSwitchMapping$0[event.ordinal()]) {
                case 1:
                    // Overwrites the slot as is. A stored result runs only in case 2 or at
                    // disposal.
                    effectResult[0] = (LifecycleStopOrDisposeEffectResult) this.effects.invoke(this.holder);
                    break;
                case 2:
                    if (effectResult[0] != null) {
                        effectResult[0].runStopOrDisposeEffect();
                    }
                    // Clearing after the run keeps disposal from running the same stop action a
                    // second time.
                    effectResult[0] = null;
                    break;
                default:
                    break;
            }
        };
        // addObserver replays the events that lead up to the lifecycle's current state, so an
        // owner that has already started reaches case 1 at once.
        this.lifecycleOwner.getLifecycle().addObserver(observer);
        return () -> {
            // The observer is removed before the pending stop action runs, so no lifecycle event
            // can reach the slot afterwards.
            this.lifecycleOwner.getLifecycle().removeObserver(observer);
            if (effectResult[0] != null) {
                effectResult[0].runStopOrDisposeEffect();
            }
        };
    }
}
