/*
 * Click callback on a StudentGameViewModel that always finishes by calling onDone. Variants 0 and
 * 1 clear the session first. Any other variant reads the current pin from uiState and, when the
 * pin is not blank, launches a GameStateLambda coroutine in the view model's scope.
 */
package app.quiz.ui;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.quiz.StudentGameViewModel;
import app.quiz.GameStateLambda;
import app.quiz.StudentGameUiState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class ViewModelCallback implements Function0 {
    public final int variant;
    public final StudentGameViewModel viewModel;
    public final Function0 onDone;

    public ViewModelCallback(StudentGameViewModel viewModel, Function0 onDone, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    this.viewModel.clearSession();
                    this.onDone.invoke();
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    this.viewModel.clearSession();
                    this.onDone.invoke();
                    return Unit.INSTANCE;
                }
            default:
                {
                    StudentGameViewModel viewModel = this.viewModel;
                    // uiState is read once here, so a pin entered after this moment is not seen by
                    // the launched work.
                    String pin = ((StudentGameUiState) viewModel.uiState.getValue()).pin;
                    // only start the coroutine when a pin has been entered
                    if (!StringsKt.isBlank(pin)) {
                        // launch returns at once, so onDone below runs before the coroutine
                        // finishes. Because the job belongs to the view model scope, it is
                        // cancelled when the view model is cleared.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                new GameStateLambda(viewModel, pin, 0));
                    }
                    // onDone is still called when the pin is blank and nothing was launched.
                    this.onDone.invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}
