/*
 * Shared stateless composable body that draws the filled chevron-left icon at size 32, applied
 * through JavaComposables.size. It is labelled with the kids_prev string resource, given a fixed
 * color argument and traced under key 585753621.
 */
package app.quiz.ui;

import app.ui.JavaComposables;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ChevronLeftKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;

import com.example.mariamolina.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviousChevronIcon implements Function2 {
    /**
     * One instance is shared because the body holds no state.
     */
    public static final PreviousChevronIcon INSTANCE = new PreviousChevronIcon();

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = ((Number) changedObject).intValue();
        // Drawing is skipped when the low two bits of changed equal 2 and the composer reports
        // skipping.
        if ((changed & 3) == 2) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(585753621, changed, -1, "com.example.kidsquiz.ui.screens.kids.ComposableSingletons$KidsSlidesScreenKt.lambda-2.<anonymous> (KidsSlidesScreen.kt:262)");
        }
        // The label is looked up through the composer each time the icon is drawn.
        JavaComposables.Icon(ChevronLeftKt.getChevronLeft(Icons.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.kids_prev, composer, 0), JavaComposables.size(Modifier.Companion, 32), 0xFFFFFFFF, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
