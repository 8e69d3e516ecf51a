/*
 * Shared stateless composable body that draws the auto-mirrored arrow-back icon. It is labelled
 * with the cd_back string resource, uses the default Modifier and a fixed color argument, and is
 * traced under key 363862847.
 */
package app.quiz.ui;

import app.ui.JavaComposables;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import com.example.mariamolina.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenBackIcon implements Function2 {
    /**
     * One instance suffices because the body captures no state.
     */
    public static final ScreenBackIcon INSTANCE = new ScreenBackIcon();

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = ((Number) changedObject).intValue();
        // When the low two bits of changed equal 2 and skipping is allowed, nothing is drawn.
        if ((changed & 3) == 2) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(363862847, changed, -1, "com.example.kidsquiz.ui.screens.kids.ComposableSingletons$KidsSlidesScreenKt.lambda-4.<anonymous> (KidsSlidesScreen.kt:357)");
        }
        // The label is resolved through the composer at draw time rather than stored.
        JavaComposables.Icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.cd_back, composer, 0), Modifier.Companion, 0xFFFFFFFF, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
