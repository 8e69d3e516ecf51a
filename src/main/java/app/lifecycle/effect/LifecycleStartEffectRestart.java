/*
 * Keeps both keys, the owner, the effects and the flags of one LifecycleStartEffect call, and
 * replays that call with the composer invoke is given. The force argument is not read. Compose
 * runs this object when the earlier call's group must recompose.
 */
package app.lifecycle.effect;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Runs LifecycleStartEffect again with the arguments of its last run, when its group recomposes.
 */
public final class LifecycleStartEffectRestart implements Function2<Composer, Integer, Unit> {
    public final Boolean key1;
    public final Object key2;
    public final LifecycleOwner lifecycleOwner;
    public final Function1 effects;
    public final int changed;

    public LifecycleStartEffectRestart(Boolean key1, Object key2, LifecycleOwner lifecycleOwner, Function1 effects, int changed) {
        this.key1 = key1;
        this.key2 = key2;
        this.lifecycleOwner = lifecycleOwner;
        this.effects = effects;
        this.changed = changed;
    }

    @Override
    public final Unit invoke(Composer composer, Integer force) {
        // Setting bit 0 forces the restarted call instead of letting it skip. The keys are passed
        // back unchanged, so the call compares them against the values it remembered from before.
        LifecycleStartEffectKt.LifecycleStartEffect(this.key1, this.key2, this.lifecycleOwner, this.effects, composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
