/*
 * Second singleton composable body that also renders MapPanelPartsKt.closeIconContent, traced
 * under the key 1710085402 that lambda6 in MapScreenLambdas is registered with, so both stay tied
 * to the same group.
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

public final class CloseIconSecondLambda implements Function2<Composer, Integer, Unit> {
    public static final CloseIconSecondLambda INSTANCE = new CloseIconSecondLambda();

    public CloseIconSecondLambda() {
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Composer composer, Integer changed) {
        invoke(composer, changed.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // Skips only if the low two flag bits are exactly 2 and the composer skips; $changed 2
        // with skipping calls skipToGroupEnd, $changed 0 renders.
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1710085402, $changed, -1, "com.example.cityguide.ui.screens.map.ComposableSingletons$MapScreenKt.lambda-6.<anonymous> (MapScreen.kt:794)");
            }
            MapPanelPartsKt.closeIconContent($composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        // Skipping keeps the previously emitted group unchanged instead of emitting it again.
        $composer.skipToGroupEnd();
    }
}
