/*
 * Composes one of two text buttons that act on an AddQuestionViewModel, each labelled by an
 * AddQuestionButtonLambda built from text. Each branch runs in the same order: skip when the
 * composer allows it, open an optional trace section, fetch or rebuild a cached click action
 * inside a replace group, emit the TextButton, then close the trace. Variant 0 pairs
 * QuizEditorActions mode 3 with label mode 1, and any other variant pairs mode 4 with label mode
 * 2.
 */
package app.quiz.ui;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.profile.ui.AddQuestionButtonLambda;
import app.quiz.AddQuestionViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AddQuestionActionButton implements Function2 {
    // selects which of the two dialog text buttons is composed
    public final int variant;
    public final AddQuestionViewModel viewModel;
    public final String text;

    public AddQuestionActionButton(AddQuestionViewModel viewModel, String text, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) flagsArg).intValue();
                    // When the low two flag bits equal 2 and the composer reports it may skip, the
                    // button from the last pass is kept by jumping to the group end, and nothing
                    // below runs.
                    if ((changed & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Tracing runs only while a trace is in progress, and the end call further
                        // down must stay paired with this start on the same path.
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1369639065, changed, -1,
                                    "com.example.quizapp.ui.screens.kids.AddQuestionScreen.<anonymous>.<anonymous> (AddQuestionScreen.kt:311)");
                        }
                        // The remembered click action lives inside this replace group, so the
                        // start and end calls must stay balanced around the remember step.
                        composer.startReplaceGroup(2093518455);
                        AddQuestionViewModel viewModel = this.viewModel;
                        // changedInstance compares by reference, so the action is rebuilt only
                        // when a different view model object arrives or the slot is still empty on
                        // first composition. Otherwise the same Function0 is reused across
                        // recompositions.
                        boolean changedInstance = composer.changedInstance(viewModel);
                        Object remembered = composer.rememberedValue();
                        if (changedInstance || remembered == Composer.Companion.getEmpty()) {
                            remembered = new QuizEditorActions(viewModel, 3);
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 onClick = (Function0) remembered;
                        composer.endReplaceGroup();
                        // The trailing 510 sets bits 1 through 8 of the default mask, so modifier
                        // through interactionSource take their defaults and the null and false
                        // placeholders are ignored. The label is a remembered composable lambda
                        // whose body is refreshed with the current text.
                        ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null,
                                (Function3) ComposableLambdaKt.rememberComposableLambda(-977563062, true,
                                new AddQuestionButtonLambda(text, 1), composer, 54), composer, 805306368, 510);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) flagsArg).intValue();
                    if ((changed & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-595857008, changed, -1,
                                    "com.example.quizapp.ui.screens.kids.AddQuestionScreen.<anonymous>.<anonymous> (AddQuestionScreen.kt:328)");
                        }
                        composer.startReplaceGroup(2093537367);
                        AddQuestionViewModel viewModel = this.viewModel;
                        boolean changedInstance = composer.changedInstance(viewModel);
                        Object remembered = composer.rememberedValue();
                        if (changedInstance || remembered == Composer.Companion.getEmpty()) {
                            // This uses the same remember rule as the first branch, but the action
                            // is built with mode 4 instead of 3.
                            remembered = new QuizEditorActions(viewModel, 4);
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 onClick = (Function0) remembered;
                        composer.endReplaceGroup();
                        ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null,
                                (Function3) ComposableLambdaKt.rememberComposableLambda(-1767940173, true,
                                new AddQuestionButtonLambda(text, 2), composer, 54), composer, 805306368, 510);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
