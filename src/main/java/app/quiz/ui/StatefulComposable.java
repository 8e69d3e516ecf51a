/*
 * Composable slot body that renders one of several pieces of UI from a single MutableState, with
 * the piece chosen by kind. Kind 0 shows a character count, kinds 1 and 3 show a TextButton whose
 * remembered action wraps the state, and kind 2 and every other value show an error text only
 * while the state holds true. Each branch first checks whether it can skip, then brackets its work
 * in trace events, and every path returns Unit.
 */
package app.quiz.ui;

import app.ui.JavaComposables;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.res.StringResources_androidKt;

import com.example.mariamolina.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * A composable lambda wrapper that captures a [MutableState] and renders content
 * based on that state's value.
 *
 * @param valueState the mutable state to observe
 * @param kind selects the concrete composed content variant
 */
public final class StatefulComposable implements Function2 {
    /**
     * Kind 0 needs a String state, and kind 2 and unlisted values need a Boolean state; kinds 1
     * and 3 only pass the state on. A value of the wrong type fails with ClassCastException when
     * it is read.
     */
    public final int kind;
    public final MutableState valueState;

    public StatefulComposable(MutableState valueState, int kind) {
        this.kind = kind;
        this.valueState = valueState;
    }

    @Override
    public final Object invoke(Object paramComposer, Object paramInt) {
        switch (kind) {
        // Character counter: the length of the state's String followed by /20.
        case 0: {
            Composer composer = (Composer) paramComposer;
            int changed = ((Number) paramInt).intValue();

            // Skip when nothing changed and the composer allows skipping
            if ((changed & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                break;
            }

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1987585221, changed, -1, "com.example.kidsquiz.ui.screens.kids.JoinGameScreen.<anonymous>.<anonymous>.<anonymous> (JoinGameScreen.kt:72)");
            }

            // For a value of abc the text is 3/20; length counts UTF-16 units, and a null value
            // throws NullPointerException.
            JavaComposables.Text_Nvy7gAk(
                    ((String) valueState.getValue()).length() + "/20",
                    null,
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    262142
            );

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            break;
        }
        // Shows a text button whose click action is created once and then reused.
        case 1: {
            Composer composer2 = (Composer) paramComposer;
            int changed2 = ((Number) paramInt).intValue();

            if ((changed2 & 3) == 2 && composer2.getSkipping()) {
                composer2.skipToGroupEnd();
                break;
            }

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1389329981, changed2, -1,
                        "com.example.kidsquiz.ui.screens.kids.KidsEntryScreen.<anonymous> (KidsEntryScreen.kt:314)");
            }

            // The replace group scopes the remembered slot, so rememberedValue reads the value
            // stored by this branch.
            composer2.startReplaceGroup(-55062565);
            Object toggleEntry = composer2.rememberedValue();
            // Empty means this is the first composition here: a DialogDismissAction with selector
            // 9 is built around valueState and stored. Later compositions get back that same
            // instance, so the button keeps a stable action.
            if (toggleEntry == Composer.Companion.getEmpty()) {
                toggleEntry = new DialogDismissAction(valueState, 9);
                composer2.updateRememberedValue(toggleEntry);
            }
            Function0 toggleEntryAction = (Function0) toggleEntry;

            composer2.endReplaceGroup();

            // The button's content is the shared AppRoutes.toggleEntryButtonContent lambda.
            ButtonKt.TextButton(
                    toggleEntryAction,
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    (Function3) AppRoutes.toggleEntryButtonContent,
                    composer2,
                    805306374,
                    510
            );

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            break;
        }
        // Shows the contrasena_incorrecta text only while the Boolean state is true; when it is
        // false, nothing is emitted between the trace events.
        case 2: {
            Composer composer3 = (Composer) paramComposer;
            int changed3 = ((Number) paramInt).intValue();

            if ((changed3 & 3) == 2 && composer3.getSkipping()) {
                composer3.skipToGroupEnd();
                break;
            }

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-102086941, changed3, -1,
                        "com.example.kidsquiz.ui.screens.kids.KidsEntryScreen.<anonymous>.<anonymous>.<anonymous> (KidsEntryScreen.kt:294)");
            }

            if (((Boolean) valueState.getValue()).booleanValue()) {
                JavaComposables.Text_Nvy7gAk(
                        StringResources_androidKt.stringResource(R.string.contrasena_incorrecta, composer3, 0),
                        null,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer3,
                        0,
                        0,
                        262142
                );
            }

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            break;
        }
        // Follows the kind 1 pattern but with its own group key, selector 10 and
        // AppRoutes.openEntryDialogButtonContent, so the two buttons keep separate remembered
        // actions.
        case 3: {
            Composer composer4 = (Composer) paramComposer;
            int changed4 = ((Number) paramInt).intValue();

            if ((changed4 & 3) == 2 && composer4.getSkipping()) {
                composer4.skipToGroupEnd();
                break;
            }

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-427704766, changed4, -1,
                        "com.example.kidsquiz.ui.screens.kids.KidsEntryScreen.<anonymous> (KidsEntryScreen.kt:267)");
            }

            composer4.startReplaceGroup(-55122764);
            Object openEntryDialog = composer4.rememberedValue();
            if (openEntryDialog == Composer.Companion.getEmpty()) {
                openEntryDialog = new DialogDismissAction(valueState, 10);
                composer4.updateRememberedValue(openEntryDialog);
            }
            Function0 openEntryDialogAction = (Function0) openEntryDialog;

            composer4.endReplaceGroup();

            ButtonKt.TextButton(
                    openEntryDialogAction,
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    (Function3) AppRoutes.openEntryDialogButtonContent,
                    composer4,
                    805306374,
                    510
            );

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            break;
        }
        // Reached for any kind outside 0 to 3. It shows the contrasena_incorrecta text while the
        // Boolean state is true and returns Unit directly instead of breaking.
        default:
            Composer composer5 = (Composer) paramComposer;
            int changed5 = ((Number) paramInt).intValue();
            if ((changed5 & 3) == 2) {
                if (composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(859538274, changed5, -1, "com.example.kidsquiz.ui.screens.kids.KidsEntryScreen.<anonymous>.<anonymous>.<anonymous> (KidsEntryScreen.kt:246)");
            }

            // A false state emits no text, leaving an empty group.
            if (((Boolean) valueState.getValue()).booleanValue()) {
                JavaComposables.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.contrasena_incorrecta, composer5, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 0, 0, 262142);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return Unit.INSTANCE;
        }
        // Numbered cases break out to here, including after a skip, so they also yield Unit.
        return Unit.INSTANCE;
    }
}
