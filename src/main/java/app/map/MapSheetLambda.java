/*
 * Singleton composable body that renders the whole map screen through MapScreenKt.mapScreen,
 * skipping when its change flags allow and tracing under key 895274929, the same key lambda7 uses.
 */
package app.map;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MapSheetLambda implements Function2<Composer, Integer, Unit> {
    public static final MapSheetLambda INSTANCE = new MapSheetLambda();

    public MapSheetLambda() {
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Composer composer, Integer changed) {
        invoke(composer, changed.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // Low flag bits equal to 2 plus a skipping composer mean nothing changed, so control falls
        // to skipToGroupEnd.
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(895274929, $changed, -1, "com.example.cityguide.ui.screens.map.ComposableSingletons$MapScreenKt.lambda-7.<anonymous> (MapScreen.kt:830)");
            }
            // Passes null for the first three arguments, flags 0 and a mask of 7 (binary 111),
            // whose three set bits line up with those three nulls.
            MapScreenKt.mapScreen(null, null, null, $composer, 0, 7);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        $composer.skipToGroupEnd();
    }
}
