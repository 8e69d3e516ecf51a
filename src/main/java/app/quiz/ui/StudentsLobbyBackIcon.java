/*
 * Stateless singleton that draws an auto-mirrored back arrow labelled by the btn_volver string
 * resource. StudentsLobbyLambdas.lambda2 wraps it under the key that its trace start also uses.
 */
package app.quiz.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import app.ui.JavaComposables;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StudentsLobbyBackIcon implements Function2 {
    public static final StudentsLobbyBackIcon INSTANCE = new StudentsLobbyBackIcon();

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) flagsArg).intValue();
        // When the low two flag bits read 2 and the composer permits skipping, the previous icon
        // stays in place and the string is not resolved again.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1982022621, changed, -1,
                        "com.example.quizapp.ui.screens.kids.ComposableSingletons$StudentsLobbyScreenKt.lambda-2.<anonymous> (StudentsLobbyScreen.kt:49)");
            }
            // The label is resolved through the composer on every pass that does not skip, so it
            // tracks configuration changes such as locale.
            JavaComposables.Icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE),
                    StringResources_androidKt.stringResource(com.example.mariamolina.R.string.btn_volver, composer, 0),
                    composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
