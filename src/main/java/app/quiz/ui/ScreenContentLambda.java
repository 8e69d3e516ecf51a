/*
 * Restart lambda for the kids entry screen. When Compose recomposes this scope, it calls
 * `KidsEntryScreen` again with the five callbacks, the view model and the flags that were
 * captured. Both `variant` branches are identical.
 */
package app.quiz.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.quiz.KidsSessionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final int variant;
    public final Function0 onNext;
    public final Function1 onSelect;
    public final Function0 onSkip;
    public final Function0 onFinish;
    public final Function1 onChange;
    /**
     * Despite the name `uiState`, this field holds the `KidsSessionViewModel` itself and is passed
     * to the screen as-is.
     */
    public final KidsSessionViewModel uiState;
    public final int changedFlags;

    public ScreenContentLambda(Function0 onNext, Function1 onSelect, Function0 onSkip, Function0 onFinish, Function1 onChange, KidsSessionViewModel uiState, int changedFlags, int variant) {
        this.variant = variant;
        this.onNext = onNext;
        this.onSelect = onSelect;
        this.onSkip = onSkip;
        this.onFinish = onFinish;
        this.onChange = onChange;
        this.uiState = uiState;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer;
        int updatedFlags;
        switch (this.variant) {
            case 0:
                composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // The captured flags, with the low bit set, are normalized before the call. The
                // `changed` argument from the runtime is discarded.
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                KidsEntryScreenKt.KidsEntryScreen(this.onNext, this.onSelect, this.onSkip, this.onFinish, this.onChange, this.uiState, composer, updatedFlags);
                break;
            default:
                composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                KidsEntryScreenKt.KidsEntryScreen(this.onNext, this.onSelect, this.onSkip, this.onFinish, this.onChange, this.uiState, composer, updatedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
