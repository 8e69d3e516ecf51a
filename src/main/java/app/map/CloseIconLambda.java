/*
 * Singleton composable body that renders the close icon by calling
 * MapPanelPartsKt.closeIconContent, wrapped in optional trace events whose key matches lambda4 in
 * MapScreenLambdas.
 */
package app.map;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.example.mariamolina.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CloseIconLambda implements Function2<Composer, Integer, Unit> {
    public static final CloseIconLambda INSTANCE = new CloseIconLambda();

    public CloseIconLambda() {
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Composer composer, Integer changed) {
        invoke(composer, changed.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // The body is skipped only when the low two change bits equal 2 and the composer is
        // skipping; e.g. $changed 6 gives 6 & 3 = 2, so a skipping composer jumps to the group
        // end, while $changed 1 always renders.
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1778629918, $changed, -1, "com.example.cityguide.ui.screens.map.ComposableSingletons$MapScreenKt.lambda-4.<anonymous> (MapScreen.kt:705)");
            }
            MapPanelPartsKt.closeIconContent($composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        $composer.skipToGroupEnd();
    }
}
