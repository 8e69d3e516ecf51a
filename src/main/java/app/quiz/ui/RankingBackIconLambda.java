/*
 * Draws the auto-mirrored back-arrow icon, labelled with the localized back-button string, as
 * composable content with no state. One shared instance is kept in INSTANCE and reused by the
 * ranking screen's lambda holder.
 */
package app.quiz.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import app.ui.JavaComposables;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.example.mariamolina.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RankingBackIconLambda implements Function2 {
    /**
     * The class holds no fields, so this one instance can be shared by every caller.
     */
    public static final RankingBackIconLambda INSTANCE = new RankingBackIconLambda();

    public RankingBackIconLambda() {
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The body is skipped when the mask's low bits equal 2 and the composer allows skipping.
        // The string resource is looked up only when the icon is actually emitted.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(687217863, changed, -1, "com.example.quizapp.ui.screens.kids.ComposableSingletons$RankingScreenKt.lambda-2.<anonymous> (RankingScreen.kt:26)");
            }
            JavaComposables.Icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.btn_volver, composer, 0), composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
