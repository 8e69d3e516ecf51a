package app.quiz.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Unlike the shared icons, the label comes from the caller and no tint is given, so every use
 * builds its own instance.
 */
public final class AddQuestionBackIcon implements Function2 {
    public final String contentDescription;

    public AddQuestionBackIcon(String contentDescription) {
        this.contentDescription = contentDescription;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = ((Number) changedObject).intValue();
        if ((changed & 3) == 2) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        if (ComposerKt.isTraceInProgress()) {
            // This trace key equals the key AppBarContent passes to rememberComposableLambda for
            // this body.
            ComposerKt.traceEventStart(672766822, changed, -1, "com.example.kidsquiz.ui.screens.kids.AddQuestionScreen.<anonymous>.<anonymous>.<anonymous> (AddQuestionScreen.kt:66)");
        }
        // contentDescription is passed through as given.
        IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), contentDescription, null, 0, composer, 0, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
