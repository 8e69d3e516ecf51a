/*
 * Builds a top app bar that has KidsComposableSingletons.kidsLambda1 as its title and a back
 * button whose click action combines onNavigate and onBack. Any variant other than 0 composes the
 * bar and creates a variant-0 instance, wrapped as a remembered composable lambda, for the
 * navigation slot. Variant 0 composes the IconButton with kidsLambda2 as its icon. The click
 * action is cached and rebuilt only when either callback changes by equality.
 */
package app.quiz.ui;

import navigation.ActionLambda;
import app.ui.JavaComposables;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TeacherMenuAppBar implements Function2 {
    // 0: navigation back button, otherwise the whole top app bar
    public final int variant;
    public final Function0 onNavigate;
    public final Function0 onBack;

    public TeacherMenuAppBar(Function0 onNavigate, Function0 onBack, int variant) {
        this.variant = variant;
        this.onNavigate = onNavigate;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) flagsArg).intValue();
                    // This skips when the low two flag bits equal 2 and the composer permits it,
                    // leaving the button from the last pass in place.
                    if ((changed & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1006048785, changed, -1,
                                    "com.example.quizapp.ui.screens.kids.TeacherMenuScreen.<anonymous>.<anonymous> (TeacherMenuScreen.kt:34)");
                        }
                        composer.startReplaceGroup(-1672812465);
                        Function0 onNavigate = this.onNavigate;
                        // composer.changed compares by equality, so a new callback that equals the
                        // old one keeps the cached action. The | on the next line is not
                        // short-circuit, so onBack is still recorded when onNavigate has already
                        // changed.
                        boolean changedNavigate = composer.changed(onNavigate);
                        Function0 onBack = this.onBack;
                        boolean invalid = changedNavigate | composer.changed(onBack);
                        Object remembered = composer.rememberedValue();
                        if (invalid || remembered == Composer.Companion.getEmpty()) {
                            // Mode 22 receives onNavigate first and onBack second.
                            remembered = new ActionLambda(22, onNavigate, onBack);
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 onClick = (Function0) remembered;
                        composer.endReplaceGroup();
                        // The 62 marks the five arguments between onClick and the icon as
                        // defaulted, so the null and false placeholders are not used.
                        IconButtonKt.IconButton(onClick, null, false, null, null, null,
                                (Function2) KidsComposableSingletons.kidsLambda2, composer, 1572864, 62);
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
                            ComposerKt.traceEventStart(-788698199, changed, -1,
                                    "com.example.quizapp.ui.screens.kids.TeacherMenuScreen.<anonymous> (TeacherMenuScreen.kt:31)");
                        }
                        ComposableLambda title = KidsComposableSingletons.kidsLambda1;
                        Function0 onBack = this.onBack;
                        JavaComposables.TopAppBar((Function2) title,
                                (Function2) ComposableLambdaKt.rememberComposableLambda(-1006048785, true,
                                new TeacherMenuAppBar(this.onNavigate, onBack, 0), composer, 54),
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
