/*
 * Renders the home screen as a composable body that is called with the current Composer and a
 * change bitmask. It remembers two callback objects across recompositions, each in its own
 * replaceable group, and passes them to HomeComponentsKt.HomeScreen. When the mask and the
 * composer allow it, the whole group is skipped instead.
 */
package app.ui.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HomeScreenLambda implements Function2 {
    public static final HomeScreenLambda instance = new HomeScreenLambda();
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer)p1;
        int $changed = ((Number)p2).intValue();
        Composer composer = $composer;
        // When the low two bits of $changed equal 2 and the composer reports skipping, the
        // previous output is kept and none of the body below runs.
        if ((($changed & 0x3) == 2) && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // A trace event is started only while a trace is being recorded, and the matching end
            // below is guarded by the same check.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(475316748, $changed, -1, "com.example.sampleapp.ui.screens.home.ComposableSingletons$HomeScreenKt.lambda-6.<anonymous> (HomeScreen.kt:409)");
            }
            composer.startReplaceGroup(1486296769);
            // rememberedValue returns the Empty marker only when nothing is stored yet, so the
            // callback is created once and the same object is passed on later recompositions.
            Object object = composer.rememberedValue();
            if (object == Composer.Companion.getEmpty()) {
                object = new DefaultCallback(29);
                composer.updateRememberedValue(object);
            }
            Function0 function0 = (Function0)object;
            // A second group with its own key holds the other callback, which keeps its remembered
            // slot separate from the first.
            composer.endReplaceGroup(); composer.startReplaceGroup(1486298017); Object object2 = composer.rememberedValue();
            if (object2 == Composer.Companion.getEmpty()) {
                object2 = new DefaultCallback(0);
                composer.updateRememberedValue(object2);
            }
            Function0 function02 = (Function0)object2;
            composer.endReplaceGroup();
            HomeComponentsKt.HomeScreen(function0, function02, composer, 54);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
