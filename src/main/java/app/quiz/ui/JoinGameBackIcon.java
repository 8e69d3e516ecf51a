/*
 * Stateless singleton that composes an auto-mirrored back arrow icon labelled by the btn_volver
 * string resource. MenuLambdas.lambda2 wraps it under the same key that its trace start uses.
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

public final class JoinGameBackIcon implements Function2 {
    public static final JoinGameBackIcon INSTANCE = new JoinGameBackIcon();

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) flagsArg).intValue();
        // When the low two flag bits are 2 and skipping is allowed, the icon from the last pass is
        // kept and no resource lookup happens.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-569882679, changed, -1,
                        "com.example.quizapp.ui.screens.kids.ComposableSingletons$JoinGameScreenKt.lambda-2.<anonymous> (JoinGameScreen.kt:42)");
            }
            // The string is looked up through the composer on every pass that does not skip, so it
            // follows configuration changes such as locale.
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
