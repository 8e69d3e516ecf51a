/*
 * Draws the back-arrow icon as a stateless singleton composable lambda.
 * ComposableLambdas.backIconLambda wraps it under the same key this body passes to
 * traceEventStart, and the profile top bar's back button shows it.
 */
package app.profile.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import app.ui.JavaComposables;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import com.example.mariamolina.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BackButtonIconContent implements Function2<Composer, Integer, Unit> {

    public static final BackButtonIconContent INSTANCE = new BackButtonIconContent();

    @Override
    public Unit invoke(Composer $composer, Integer $changed) {
        // The body runs unless the low two bits of $changed equal 2 and the composer allows
        // skipping. For example, $changed 0 gives 0 and the icon is drawn; 6 gives 2, so when
        // skipping is on, skipToGroupEnd keeps the earlier output.
        if ((($changed & 3) != 2) || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1376988227, $changed, -1, "com.example.sampleapp.ui.screens.profile.ComposableSingletons$ProfileScreenKt.lambda-2.<anonymous> (ProfileScreen.kt:75)");
            }
            JavaComposables.Icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.back_button_description, $composer, 0), $composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
