/*
 * Keeps the arguments of one LifecycleStartEffectImpl call and replays that call with whatever
 * composer invoke is given. The force argument passed to invoke is not read. Compose runs this
 * object when the group of the earlier call has to recompose.
 */
package app.lifecycle.effect;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Runs LifecycleStartEffectImpl again with the arguments of its last run, when its group
 * recomposes.
 */
public final class LifecycleStartEffectImplRestart implements Function2<Composer, Integer, Unit> {
    public final LifecycleOwner lifecycleOwner;
    public final LifecycleHolder holder;
    public final Function1 effects;
    public final int changed;

    public LifecycleStartEffectImplRestart(LifecycleOwner lifecycleOwner, LifecycleHolder holder, Function1 effects, int changed) {
        this.lifecycleOwner = lifecycleOwner;
        this.holder = holder;
        this.effects = effects;
        this.changed = changed;
    }

    @Override
    public final Unit invoke(Composer composer, Integer force) {
        // Setting bit 0 of the stored flags asks Compose to force the restarted call, so it does
        // not skip. updateChangedFlags then adjusts the remaining per-parameter bits for a
        // restart.
        LifecycleStartEffectKt.LifecycleStartEffectImpl(this.lifecycleOwner, this.holder, this.effects, composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
