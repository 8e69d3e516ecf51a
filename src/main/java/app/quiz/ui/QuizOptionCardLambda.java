/*
 * Restart lambda for a single answer-option card. When Compose recomposes this scope, it calls
 * `OpcionCard` again with the title, selection, status, enabled and visible flags and click
 * handler that were captured.
 */
package app.quiz.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class QuizOptionCardLambda implements Function2 {
    public final String title;
    public final boolean selected;
    public final AnswerState status;
    public final boolean enabled;
    public final boolean visible;
    public final Function0 onClick;
    public final int changedFlags;

    public QuizOptionCardLambda(String title, boolean selected, AnswerState status, boolean enabled, boolean visible, Function0 onClick, int changedFlags) {
        this.title = title;
        this.selected = selected;
        this.status = status;
        this.enabled = enabled;
        this.visible = visible;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The low bit is set on the stored flags before normalization, as every restart lambda in
        // this package does.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        QuizGameScreenKt.OpcionCard(this.title, this.selected, this.status, this.enabled, this.visible, this.onClick, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
