/*
 * Composable content for the kids screens. Kinds 0 and 1 render the name of the held difficulty
 * value as text. Any other kind draws a text button whose click handler acts on the held view
 * model, and a shared lambda supplies the button's label.
 */
package app.quiz.ui;

import androidx.compose.material3.ButtonKt;
import app.ui.JavaComposables;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.example.mariamolina.data.model.Dificultad;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.quiz.StudentGameViewModel;

// The kind selects which screen's lambda body runs
public final class KidsScreenLambda implements Function2 {
    public final int kind;

	/**
	 * For kinds 0 and 1 this must be a Dificultad, and for any other kind a StudentGameViewModel.
	 * A mismatch throws ClassCastException.
	 */
	public final Object data;

	public KidsScreenLambda(Object data, int kind) {

		this.kind = kind;
		this.data = data;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		switch (this.kind) {
			case 0: {
				Composer composer = (Composer) composerArg;
				int changed = ((Number) changedArg).intValue();
				// The body is skipped when no parameter changed (the low bits equal 2) and the
				// composer allows skipping; otherwise the text is emitted.
				if ((changed & 3) != 2 || !composer.getSkipping()) {
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventStart(2067419082, changed, -1,
								"com.example.quizapp.ui.screens.kids.AddQuestionScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AddQuestionScreen.kt:189)");
					}
					JavaComposables.Text(((Dificultad) this.data).name(), composer, 0);
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventEnd();
					}
				} else
					composer.skipToGroupEnd();
				return Unit.INSTANCE;
			}
			case 1: {
				Composer composer = (Composer) composerArg;
				int changed = ((Number) changedArg).intValue();
				if ((changed & 3) != 2 || !composer.getSkipping()) {
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventStart(270153323, changed, -1,
								"com.example.quizapp.ui.screens.kids.TeacherLobbyScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TeacherLobbyScreen.kt:104)");
					}
					JavaComposables.Text(((Dificultad) this.data).name(), composer, 0);
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventEnd();
					}
				} else
					composer.skipToGroupEnd();
				return Unit.INSTANCE;
			}
			default: {
				Composer composer = (Composer) composerArg;
				int changed = ((Number) changedArg).intValue();
				// The cast runs before the skip check, so a wrong data type fails even on a
				// composition that would be skipped.
				StudentGameViewModel viewModel = (StudentGameViewModel) this.data;
				if ((changed & 3) != 2 || !composer.getSkipping()) {
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventStart(-417657153, changed, -1,
								"com.example.quizapp.ui.screens.kids.StudentGameScreen.<anonymous>.<anonymous> (StudentGameScreen.kt:187)");
					}
					// The replace group scopes the remembered click handler. It is rebuilt only
					// when the view model instance differs from the last composition or nothing
					// has been stored yet; otherwise the same handler object is reused, so the
					// button receives a stable lambda.
					composer.startReplaceGroup(1112967962);
					boolean changedInstance = composer.changedInstance(viewModel);
					Object rememberedValue = composer.rememberedValue();
					if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
						rememberedValue = new ViewModelAction(viewModel, 1);
						composer.updateRememberedValue(rememberedValue);
					}
					Function0 onClick = (Function0) rememberedValue;
					composer.endReplaceGroup();
					// The default mask 510 has bits 1 through 8 set, so the eight parameters
					// between onClick and the content lambda take their defaults.
					ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null,
							(Function3) SharedLambdaHolder.lambdaOne, composer, 805306368, 510);
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventEnd();
					}
				} else
					composer.skipToGroupEnd();
				return Unit.INSTANCE;
			}
		}
	}
}
