/*
 * Carries every argument of a QuestionScreen call along with three change-flag words, and replays
 * that call when invoked with a composer. Both switch branches make the identical call, so variant
 * has no effect on the output, and flagsArg is ignored.
 */
package app.quiz.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.example.mariamolina.data.model.QuizQuestion;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class QuizQuestionComposable implements Function2 {
    public final int variant;
    public final QuizQuestion question;
    public final List options;
    /**
     * colorPrimary and colorSecondary are packed color values stored as long and handed on
     * unchanged.
     */
    public final long colorPrimary;
    public final long colorSecondary;
    public final boolean isAnswered;
    /**
     * Because this is a boxed Boolean, it can be null as well as true or false, and it is
     * forwarded as is.
     */
    public final Boolean answerCorrect;
    public final int userScore;
    public final int lastXpGained;
    public final int correctAnswers;
    public final int totalQuestions;
    /**
     * The callback is only forwarded to QuestionScreen; this class never calls it itself.
     */
    public final Function1 onOptionSelect;
    public final boolean canSelect;
    public final String nickname;
    /**
     * Passed to QuestionScreen unchanged, just ahead of the composer.
     */
    public final int changed;
    /**
     * First flag word; it gets the low bit set before updateChangedFlags, so 4 is passed on as 5.
     */
    public final int changed1;
    /**
     * Second flag word; it goes through updateChangedFlags without the low bit added, because only
     * the first word carries that bit.
     */
    public final int changed2;

    public QuizQuestionComposable(QuizQuestion question, List options, long colorPrimary, long colorSecondary,
            boolean isAnswered, Boolean answerCorrect, int userScore, int lastXpGained, int correctAnswers,
            int totalQuestions, Function1 onOptionSelect, boolean canSelect, String nickname, int changed,
            int changed1, int changed2, int variant) {
        this.variant = variant;
        this.question = question;
        this.options = options;
        this.colorPrimary = colorPrimary;
        this.colorSecondary = colorSecondary;
        this.isAnswered = isAnswered;
        this.answerCorrect = answerCorrect;
        this.userScore = userScore;
        this.lastXpGained = lastXpGained;
        this.correctAnswers = correctAnswers;
        this.totalQuestions = totalQuestions;
        this.onOptionSelect = onOptionSelect;
        this.canSelect = canSelect;
        this.nickname = nickname;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        switch (variant) {
            case 0:
                {
                    // The flags are recomputed on every invoke rather than cached, so repeated
                    // replays all start from the same captured words.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed1 | 1);
                    int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(changed2);
                    StudentGameScreenKt.QuestionScreen(question, options, colorPrimary, colorSecondary, isAnswered,
                            answerCorrect, userScore, lastXpGained, correctAnswers, totalQuestions, onOptionSelect,
                            canSelect, nickname, changed, composer, updateChangedFlags, updateChangedFlags1);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed1 | 1);
                    int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(changed2);
                    StudentGameScreenKt.QuestionScreen(question, options, colorPrimary, colorSecondary, isAnswered,
                            answerCorrect, userScore, lastXpGained, correctAnswers, totalQuestions, onOptionSelect,
                            canSelect, nickname, changed, composer, updateChangedFlags, updateChangedFlags1);
                    return Unit.INSTANCE;
                }
        }
    }
}
