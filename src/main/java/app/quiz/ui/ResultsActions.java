/*
 * Runs result-screen actions on the teacher game view model. Variant 0 loads the game. Any other
 * variant starts a coroutine in the view model scope for the current game, keyed by the `pin` read
 * from the UI state.
 */
package app.quiz.ui;

import app.quiz.MessageUiState;
import app.quiz.TeacherGameViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResultsActions implements Function0 {
    public final int variant;
    public final TeacherGameViewModel viewModel;

    public ResultsActions(TeacherGameViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.viewModel.loadGame();
                return Unit.INSTANCE;
            default:
                TeacherGameViewModel quizViewModel = this.viewModel;
                // The `pin` is read once, at the moment of the click.
                String gameId = ((MessageUiState) quizViewModel.uiState.getValue()).pin;
                // With no pin yet, nothing is launched and the click has no effect.
                if (gameId != null) {
                    // The first `GameCoroutine` argument, 1, is passed together with the view
                    // model and the pin.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(quizViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new app.quiz.GameCoroutine(1, quizViewModel, gameId));
                }
                return Unit.INSTANCE;
        }
    }
}
