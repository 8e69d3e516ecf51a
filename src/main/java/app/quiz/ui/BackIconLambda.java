/*
 * Draws a back-arrow icon with a localized content description as a composable body. The single
 * shared `instance` is reused wherever the icon is needed.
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

public final class BackIconLambda implements Function2 {
    public static final BackIconLambda instance = new BackIconLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The body is skipped only when the low two bits of `changed` equal 2 and the composer
        // reports it may skip. For example, `changed` = 6 gives 6 & 3 = 2, so a skipping composer
        // jumps to the group end.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            // Trace events fire only while a trace is running, and each start is matched by the
            // end call below.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-537006675, changed, -1, "com.example.quizapp.ui.screens.kids.ComposableSingletons$MultiplayerRankingScreenKt.lambda-2.<anonymous> (MultiplayerRankingScreen.kt:61)");
            }
            JavaComposables.Icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(com.example.mariamolina.R.string.cd_volver, composer, 0), composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
