/*
 * Restart lambda for the quiz game screen. When Compose recomposes this scope, it calls
 * `QuizGameScreen` again with the difficulty, click handler and view model that were captured. The
 * captured `changedFlags` and `flags` are passed back so the screen sees the same parameter state
 * as on its first call. All four `variant` branches do identical work.
 */
package app.quiz.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.quiz.QuizGameViewModel;

import com.example.mariamolina.data.model.Dificultad;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DifficultyScreenLambda implements Function2 {
    public final int variant;
    public final Dificultad dificultad;
    public final Function0 onClick;
    public final QuizGameViewModel state;
    /**
     * `changedFlags` holds the change bits from the original call. `flags` is forwarded unchanged
     * as the final argument of `QuizGameScreen`.
     */
    public final int changedFlags;
    public final int flags;

    public DifficultyScreenLambda(Dificultad dificultad, Function0 onClick, QuizGameViewModel state, int changedFlags, int flags, int variant) {
        this.variant = variant;
        this.dificultad = dificultad;
        this.onClick = onClick;
        this.state = state;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // The low bit is set on the captured flags before they are normalized by
                // `updateChangedFlags`. For example, captured flags of 6 become 7 going into that
                // call.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                QuizGameScreenKt.QuizGameScreen(this.dificultad, this.onClick, this.state, composer, updatedFlags, this.flags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                QuizGameScreenKt.QuizGameScreen(this.dificultad, this.onClick, this.state, composer, updatedFlags, this.flags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                QuizGameScreenKt.QuizGameScreen(this.dificultad, this.onClick, this.state, composer, updatedFlags, this.flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                QuizGameScreenKt.QuizGameScreen(this.dificultad, this.onClick, this.state, composer, updatedFlags, this.flags);
                return Unit.INSTANCE;
            }
        }
    }
}
