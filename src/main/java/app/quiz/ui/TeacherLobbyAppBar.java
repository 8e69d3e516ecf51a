/*
 * Builds a top app bar whose navigation slot holds a back button that acts on a
 * TeacherGameViewModel and an onBack callback. Any variant other than 0 composes the bar with
 * ButtonLambdas.lambda1 as its title and creates a variant-0 instance for the navigation slot,
 * which in turn composes the IconButton. The click action is cached in the composition and rebuilt
 * only when the view model instance or onBack changes.
 */
package app.quiz.ui;

import navigation.ActionLambda;
import app.ui.JavaComposables;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.quiz.TeacherGameViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TeacherLobbyAppBar implements Function2 {
    // 0: navigation back button, otherwise the whole top app bar
    public final int variant;
    public final TeacherGameViewModel viewModel;
    public final Function0 onBack;

    public TeacherLobbyAppBar(TeacherGameViewModel viewModel, Function0 onBack, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) flagsArg).intValue();
                    // Both branches skip when the low two flag bits equal 2 and the composer
                    // allows it, keeping the button or bar from the last pass.
                    if ((changed & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(986315693, changed, -1,
                                    "com.example.quizapp.ui.screens.kids.TeacherLobbyScreen.<anonymous>.<anonymous> (TeacherLobbyScreen.kt:64)");
                        }
                        composer.startReplaceGroup(1532349088);
                        TeacherGameViewModel viewModel = this.viewModel;
                        boolean changedInstance = composer.changedInstance(viewModel);
                        Function0 onBack = this.onBack;
                        // changedInstance compares by reference, while changed compares by
                        // equality. The non-short-circuit | makes both checks run on every pass,
                        // so each records its value in its own slot even when the first already
                        // reports a change.
                        boolean invalid = changedInstance | composer.changed(onBack);
                        Object remembered = composer.rememberedValue();
                        if (invalid || remembered == Composer.Companion.getEmpty()) {
                            // Mode 20 bundles the view model and onBack into the click action.
                            remembered = new ActionLambda(20, viewModel, onBack);
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 onClick = (Function0) remembered;
                        composer.endReplaceGroup();
                        // The trailing 62 sets bits 1 to 5 of the default mask, so every argument
                        // between onClick and the icon content takes its default, and the false
                        // placeholder does not disable the button.
                        IconButtonKt.IconButton(onClick, null, false, null, null, null, (Function2) ButtonLambdas.lambda2,
                                composer, 1572864, 62);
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
                            ComposerKt.traceEventStart(318446823, changed, -1,
                                    "com.example.quizapp.ui.screens.kids.TeacherLobbyScreen.<anonymous> (TeacherLobbyScreen.kt:61)");
                        }
                        ComposableLambda title = ButtonLambdas.lambda1;
                        Function0 onBack = this.onBack;
                        // A fresh variant-0 instance is created on each pass, and
                        // rememberComposableLambda swaps it into the remembered lambda, so the
                        // button always sees the current view model and onBack.
                        JavaComposables.TopAppBar((Function2) title,
                                (Function2) ComposableLambdaKt.rememberComposableLambda(986315693, true,
                                new TeacherLobbyAppBar(this.viewModel, onBack, 0), composer, 54),
                                composer, 0);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
