/*
 * Composable that runs a start/stop effect against a lifecycle. LifecycleStartEffect computes
 * change flags for its four arguments and reads the owner from LocalLifecycleOwner. It remembers a
 * LifecycleHolder, rebuilt when a key or the owner changes, and passes it to
 * LifecycleStartEffectImpl. That function remembers a LifecycleStartEffectDisposable and registers
 * it with DisposableEffect, keyed on owner and holder. A new holder therefore disposes the old
 * effect and starts a new one. Both functions register a restart lambda that reruns them with the
 * same arguments.
 */
package app.lifecycle.effect;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;

import kotlin.jvm.functions.Function1;

public abstract class LifecycleStartEffectKt {

    public LifecycleStartEffectKt() {
    }

    public static final void LifecycleStartEffect(Boolean key1, Object key2, LifecycleOwner lifecycleOwner, Function1 effects, Composer composer, int changed) {
        Composer restartComposer = composer.startRestartGroup(696924721);
        int dirty;
        if ((changed & 6) == 0) {
            // Each argument has a 3-bit slot in changed. If the caller left a slot at 0, the
            // instance is compared here: 4 (32, 2048) marks it as different, and 2 (16, 1024)
            // marks it as the same.
            dirty = (restartComposer.changedInstance(key1) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changedInstance(key2) ? 32 : 16;
        }
        // The lifecycle owner is a default parameter, so it is always re-read.
        if ((changed & 0x180) == 0) {
            dirty |= 0x80;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.changedInstance(effects) ? 2048 : 1024;
        }
        // Runs unless force bit 0 is clear and every argument is reported as the same, that is,
        // unless dirty & 0x493 equals 0x492. For example, dirty = 0x492 with a skipping composer
        // jumps to skipToGroupEnd.
        if (restartComposer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            restartComposer.startDefaults();
            // A forced restart with valid defaults keeps the passed owner; otherwise the owner is
            // always taken from LocalLifecycleOwner, even if one was passed.
            if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
                restartComposer.skipToGroupEnd();
            } else {
                lifecycleOwner = (LifecycleOwner) restartComposer.consume(LocalLifecycleOwnerKt.getLocalLifecycleOwner());
            }
            // Clears the owner slot (bits 7 to 9), because the owner may have just been replaced
            // and the caller's flags for it no longer apply.
            int dirtyWithoutOwner = dirty & ~0x380;
            restartComposer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(696924721, dirtyWithoutOwner, -1,
                        "androidx.lifecycle.compose.LifecycleStartEffect (LifecycleEffect.kt:187)");
            }
            // The non-short-circuit | makes all three changed calls run on every pass, so the
            // composer reads the same slots each time. These calls compare by equality.
            boolean invalid = restartComposer.changed(key1) | restartComposer.changed(key2)
                    | restartComposer.changed(lifecycleOwner);
            Object holder = restartComposer.rememberedValue();
            if (invalid || holder == Composer.Companion.getEmpty()) {
                // Changing key1 from false to true, for example, builds a new holder.
                // LifecycleStartEffectImpl then sees a new instance and restarts the effect.
                holder = new LifecycleHolder(lifecycleOwner.getLifecycle());
                restartComposer.updateRememberedValue(holder);
            }
            LifecycleStartEffectImpl(lifecycleOwner, (LifecycleHolder) holder, effects, restartComposer,
                    dirtyWithoutOwner >> 3 & 0x380);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }

        ScopeUpdateScope updateScope = restartComposer.endRestartGroup();
        if (updateScope != null) {
            // Reruns with the original changed flags. lifecycleOwner here holds the value read
            // from LocalLifecycleOwner.
            updateScope.updateScope(new LifecycleStartEffectRestart(key1, key2, lifecycleOwner, effects, changed));
        }

    }

    public static final void LifecycleStartEffectImpl(LifecycleOwner lifecycleOwner, LifecycleHolder holder, Function1 effects, Composer composer, int changed) {
        Composer restartComposer = composer.startRestartGroup(228371534);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changedInstance(lifecycleOwner) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changedInstance(holder) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.changedInstance(effects) ? 256 : 128;
        }
        // Same skip rule for three arguments: dirty & 0x93 equal to 0x92 means all three are the
        // same and no force is set.
        if (restartComposer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(228371534, dirty, -1,
                        "androidx.lifecycle.compose.LifecycleStartEffectImpl (LifecycleEffect.kt:340)");
            }
            // (dirty & 0x380) == 256 is true when effects was reported as different (slot 2 value
            // 0x100), so a new lambda also rebuilds the disposable. == binds tighter than |.
            boolean invalid = restartComposer.changedInstance(holder) | (dirty & 0x380) == 256
                    | restartComposer.changedInstance(lifecycleOwner);
            Object disposable = restartComposer.rememberedValue();
            if (invalid || disposable == Composer.Companion.getEmpty()) {
                disposable = new LifecycleStartEffectDisposable(lifecycleOwner, holder, effects);
                restartComposer.updateRememberedValue(disposable);
            }
            // dirty & 0x7e passes only the owner and holder slots, which line up with
            // DisposableEffect's two keys.
            EffectsKt.DisposableEffect(lifecycleOwner, holder, (Function1) disposable, restartComposer, dirty & 0x7e);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }

        ScopeUpdateScope updateScope = restartComposer.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope(new LifecycleStartEffectImplRestart(lifecycleOwner, holder, effects, changed));
        }

    }
}
