/*
 * Replays a WaitingForNextScreen call using the arguments and change flags captured at
 * construction, and ignores the flags passed to invoke.
 */
package app.quiz.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableRetrier implements Function2 {
    public final Boolean xpAwarded;
    public final int userScore;
    public final int xpGained;
    public final int correctAnswers;
    public final int totalQuestions;
    public final int changed;

    public ComposableRetrier(Boolean xpAwarded, int userScore, int xpGained, int correctAnswers, int totalQuestions,
            int changed) {
        this.xpAwarded = xpAwarded;
        this.userScore = userScore;
        this.xpGained = xpGained;
        this.correctAnswers = correctAnswers;
        this.totalQuestions = totalQuestions;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        // ORing in 1 sets the lowest flag bit before updateChangedFlags adjusts the value, so a
        // captured 6 is passed on as 7. Only the composer is taken from the invocation itself.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        StudentGameScreenKt.WaitingForNextScreen(xpAwarded, userScore, xpGained, correctAnswers, totalQuestions,
                composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
