/*
 * Draws a white right-chevron icon, 32 units square, with a localized "next" description, as a
 * composable body. The shared `instance` is the one that `ComposableSingletons.lambda6` wraps.
 */
package app.quiz.ui;

import app.ui.JavaComposables;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ChevronRightKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class KidsNextIconLambda implements Function2 {
    public static final KidsNextIconLambda instance = new KidsNextIconLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The body is skipped when the low two bits of `changed` equal 2 and the composer is
        // skipping. Any other combination redraws the icon.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-864790123, changed, -1, "com.example.quizapp.ui.screens.kids.ComposableSingletons$KidsSlidesScreenKt.lambda-6.<anonymous> (KidsSlidesScreen.kt:458)");
            }
            // The size is built from `Modifier.Companion` with no earlier modifiers. 0xFFFFFFFF is
            // opaque white in ARGB.
            JavaComposables.Icon(ChevronRightKt.getChevronRight(Icons.Filled.INSTANCE), StringResources_androidKt.stringResource(com.example.mariamolina.R.string.kids_next, composer, 0), JavaComposables.size(Modifier.Companion, (float) 32), 0xFFFFFFFF, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
