/*
 * Composable body that draws an auto-mirrored arrow-back icon with the content description given
 * at construction; AppBarContent remembers it under key 672766822, the same key this body uses for
 * its trace event.
 */
package app.quiz.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import app.ui.JavaComposables;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddQuestionBackIcon implements Function2 {
    public final String contentDescription;

    public AddQuestionBackIcon(String contentDescription) {
        this.contentDescription = contentDescription;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = ((Number) changedObject).intValue();
        // When the low two bits of changed equal 2 and the composer reports skipping, the group is
        // skipped and no icon is drawn.
        if ((changed & 3) == 2) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // Trace start and trace end sit behind the same check, so the pair stays balanced around
        // the icon.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(672766822, changed, -1, "com.example.kidsquiz.ui.screens.kids.AddQuestionScreen.<anonymous>.<anonymous>.<anonymous> (AddQuestionScreen.kt:66)");
        }
        JavaComposables.Icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), contentDescription, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
