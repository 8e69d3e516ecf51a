/*
 * Builds the clickable buttons on the kids entry screen. The constructor that is used sets
 * `variant`, and that decides how the fields are read. The five-argument view model constructor
 * gives variant 1: it stores the view model in `state` and a `Function0` in `onClick`. The other
 * constructor gives variant 0: it stores a `Function1` in `state` and a `MutableState` in
 * `onClick`. Either way the click handler comes from `ProfileClickAction`, is cached with
 * `remember`, and is passed to a Material3 `Button`.
 */
package app.quiz.ui;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class KidsEntryButtonLambda implements Function2 {
    public final int variant;
    /**
     * `state` and `onClick` are typed `Object` because their meaning depends on `variant`. Casts
     * in `invoke` must match the constructor that ran.
     */
    public final Object state;
    public final Object onClick;
    public final MutableState selection;
    public final MutableState feedback;
    public final MutableState result;

    public KidsEntryButtonLambda(app.quiz.KidsSessionViewModel viewModel, Function0 onClick, MutableState selection, MutableState feedback, MutableState result) {
        this.variant = 1;
        this.state = viewModel;
        this.onClick = onClick;
        this.selection = selection;
        this.feedback = feedback;
        this.result = result;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // Recomposition is skipped only when the low two bits of `changed` are 2 and the
                // composer allows skipping.
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1315745403, changed, -1, "com.example.quizapp.ui.screens.kids.KidsEntryScreen.<anonymous> (KidsEntryScreen.kt:300)");
                    }
                    // The replace group keeps the remembered click action in its own slot for this
                    // branch.
                    composer.startReplaceGroup(-55078314);
                    boolean stateChanged = composer.changed((Function1) this.state);
                    MutableState entryState = (MutableState) this.onClick;
                    Object remembered = composer.rememberedValue();
                    // The click action is rebuilt when the `Function1` changes or nothing is
                    // stored yet. Otherwise the cached lambda is reused, so the `Button` gets the
                    // same instance and is not recomposed needlessly.
                    if (stateChanged || remembered == Composer.Companion.getEmpty()) {
                        // This overload takes the `Function1` first and the entry state last, the
                        // reverse of the field order that the variant 1 call uses.
                        remembered = app.profile.ui.ProfileClickActionKt.ProfileClickAction((Function1) this.state, this.selection, this.feedback, this.result, entryState);
                        composer.updateRememberedValue(remembered);
                    }
                    final Function0 clickAction = (Function0) remembered;
                    composer.endReplaceGroup();
                    // Button content is AppRoutes.lambda1 here and lambda5 in the other variant.
                    ButtonKt.Button(clickAction, null, false, null, null, null, null, null, null, (Function3) AppRoutes.lambda1, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // In this branch `state` must hold the view model, because only the view model
                // constructor reaches here.
                app.quiz.KidsSessionViewModel viewModel = (app.quiz.KidsSessionViewModel) this.state;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-354120188, changed, -1, "com.example.quizapp.ui.screens.kids.KidsEntryScreen.<anonymous> (KidsEntryScreen.kt:252)");
                    }
                    composer.startReplaceGroup(-55139808);
                    Function0 onClickAction = (Function0) this.onClick;
                    // Both the view model identity and the click callback key the cache. A change
                    // to either rebuilds the action on the next composition.
                    boolean inputsChanged = composer.changedInstance(viewModel) | composer.changed(onClickAction);
                    Object remembered = composer.rememberedValue();
                    if (inputsChanged || remembered == Composer.Companion.getEmpty()) {
                        remembered = app.profile.ui.ProfileClickActionKt.ProfileClickAction(viewModel, onClickAction, this.selection, this.feedback, this.result);
                        composer.updateRememberedValue(remembered);
                    }
                    final Function0 clickAction = (Function0) remembered;
                    composer.endReplaceGroup();
                    ButtonKt.Button(clickAction, null, false, null, null, null, null, null, null, (Function3) AppRoutes.lambda5, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Sets `variant` to 0. Note that the entry `MutableState` is stored in the `onClick` field.
     */
    public KidsEntryButtonLambda(Function1 onSubmit, MutableState selection, MutableState feedback, MutableState result, MutableState entryState) {
        this.variant = 0;
        this.state = onSubmit;
        this.selection = selection;
        this.feedback = feedback;
        this.result = result;
        this.onClick = entryState;
    }
}
