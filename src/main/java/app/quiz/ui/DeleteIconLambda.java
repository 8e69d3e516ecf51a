/*
 * Draws a filled delete icon tinted with the theme's error color, as composable content that takes
 * a Composer and a change mask. The description given at construction becomes the icon's
 * accessibility label.
 */
package app.quiz.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.DeleteKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeleteIconLambda implements Function2 {
    public final String contentDescription;

    public DeleteIconLambda(String contentDescription) {
        this.contentDescription = contentDescription;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The low two bits of the change mask equal 2 when no parameter changed. If the composer
        // also allows skipping, the icon is left as it is, and skipToGroupEnd keeps the group
        // intact.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            // Tracing calls run only while a trace is active, and each start is paired with one of
            // the ends below.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-666107844, changed, -1, "com.example.quizapp.ui.screens.kids.AddQuestionScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AddQuestionScreen.kt:255)");
            }
            ImageVector deleteIcon = DeleteKt.getDelete(Icons.INSTANCE.getDefault());
            long errorColor = app.ui.JavaComposables.errorColor(composer, 0);
            app.ui.JavaComposables.Icon(deleteIcon, this.contentDescription, errorColor, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
