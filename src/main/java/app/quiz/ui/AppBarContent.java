/*
 * Composable slot body used as top-bar content, with one of two behaviours fixed by the
 * constructor that was called. Kind 0 emits an IconButton whose click runs the given Function0 and
 * whose icon is an AddQuestionBackIcon labelled by title. Kind 1 builds a title slot and an
 * actions slot from the title and a TeacherGameViewModel and passes both to TopAppBarWithActions.
 * Both paths share the same skip check and trace bracketing.
 */
package app.quiz.ui;

import app.ui.JavaComposables;
import app.profile.ui.AddQuestionButtonLambda;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.poi.detail.ComposableSlotLambda;
import app.quiz.TeacherGameViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Top bar content: kind 0 draws the add-question back button, kind 1 the teacher game app bar.
 */
public final class AppBarContent implements Function2 {
    /**
     * Set only by the constructor overload: 0 for a Function0 action, 1 for a TeacherGameViewModel. The
     * casts in invoke rely on this pairing.
     */
    public final int kind;
    /**
     * Holds a Function0 when kind is 0 and a TeacherGameViewModel when kind is 1; it is typed as
     * Object so one field serves both.
     */
    public final Object action;
    /**
     * Kind 0 uses it as the icon's content description; kind 1 passes it into the title slot.
     */
    public final String title;

    public AppBarContent(Function0 action, String title) {
        this.kind = 0;
        this.action = action;
        this.title = title;
    }

    public AppBarContent(TeacherGameViewModel action, String title) {
        this.kind = 1;
        this.title = title;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Any kind other than 0 takes the default branch, and only the TeacherGameViewModel
        // constructor sets such a kind.
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                // Skip only when the low two bits of changed equal 2 and the composer allows
                // skipping.
                if ((changed & 3) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1672444348, changed, -1, "com.example.kidsquiz.ui.screens.kids.AddQuestionScreen.<anonymous>.<anonymous> (AddQuestionScreen.kt:65)");
                }
                // rememberComposableLambda keeps the icon lambda across recompositions under key
                // 672766822 rather than building a new one on each pass.
                IconButtonKt.IconButton((Function0) this.action, null, false, null, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(672766822, true, new AddQuestionBackIcon(this.title), composer, 54), composer, 1572864, 62);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) composerObject;
                int changed2 = ((Number) changedObject).intValue();
                if ((changed2 & 3) == 2) {
                    if (composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1475913760, changed2, -1, "com.example.kidsquiz.ui.screens.kids.TeacherGameScreen.<anonymous> (TeacherGameScreen.kt:100)");
                }

                // The cast holds because kind 1 is set only together with a TeacherGameViewModel.
                TeacherGameViewModel viewModel = (TeacherGameViewModel) this.action;
                String screenTitle = this.title;

                // The title slot receives screenTitle through AddQuestionButtonLambda with
                // selector 3 and is remembered under its own key.
                Function2 titleContent =
                        (Function2) ComposableLambdaKt.rememberComposableLambda(-1639129180, true, new AddQuestionButtonLambda(screenTitle, 3), composer2, 54);

                // The actions slot is a Function3 built from the view model through
                // ComposableSlotLambda with selector 2, also remembered.
                Function3 actionsContent =
                        (Function3) ComposableLambdaKt.rememberComposableLambda(1632932687, true, 
								new ComposableSlotLambda(viewModel, 2), composer2, 54);

                // Both slots are handed over as remembered lambdas, so recomposing this body
                // reuses them instead of rebuilding them.
                JavaComposables.TopAppBarWithActions(
                        titleContent,
                        actionsContent,
                        composer2,
                        0
                );

                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
