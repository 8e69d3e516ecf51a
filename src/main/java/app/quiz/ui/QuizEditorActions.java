/*
 * Runs the add-question editor's actions against the view model's `uiState` flow, chosen by
 * `variant`. Variant 0 adds a blank option. Variant 1 validates the form and either writes an
 * error message into the state or launches the save coroutine. Variant 2 launches a different
 * coroutine in the view model scope. Variant 3 and the default both reset the form.
 */
package app.quiz.ui;

import app.quiz.AddQuestionUiState;
import app.quiz.AddQuestionViewModel;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class QuizEditorActions implements Function0 {
    public final int variant;
    public final AddQuestionViewModel viewModel;

    public QuizEditorActions(AddQuestionViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String errorMessage;
        kotlinx.coroutines.flow.MutableStateFlow stateFlow;
        Object value;
        AddQuestionUiState updatedState;
        switch (this.variant) {
            case 0:
                stateFlow = this.viewModel.uiState;
                List list = ((AddQuestionUiState) stateFlow.getValue()).options;
                // A new option is appended only while there are fewer than six, so the list tops
                // out at six.
                if (list.size() < 6) {
                    List withNewOption = CollectionsKt.plus((Iterable) list, (Object) "");
                    do {
                        value = stateFlow.getValue();
                        // Mask 2045 clears only bit 1, so just the new options list is applied.
                        // The 0 passed for the index is not taken.
                        updatedState = AddQuestionUiState.copy((AddQuestionUiState) value, null, withNewOption, 0, null, false, false, false, false, null, null, null, 2045);
                    } while (!stateFlow.compareAndSet(value, updatedState));
                }
                return Unit.INSTANCE;
            case 1:
                AddQuestionViewModel quizViewModel = this.viewModel;
                stateFlow = quizViewModel.uiState;
                AddQuestionUiState addQuestionUiState = (AddQuestionUiState) stateFlow.getValue();
                String question = addQuestionUiState.question;
                List options = addQuestionUiState.options;
                // Validate the question before saving it
                if (StringsKt.isBlank(question)) {
                    errorMessage = "La pregunta no puede estar vacía";
                } else {
                    errorMessage = null;
                    // An empty options list skips the blank-option scan and falls through to the
                    // repetition check.
                    if (options == null || !options.isEmpty()) {
                        Iterator it = options.iterator();
                        while (it.hasNext()) {
                            if (StringsKt.isBlank((String) it.next())) {
                                errorMessage = "Todas las opciones deben tener texto";
                                break;
                            }
                        }
                    }
                    // The repetition check runs only when no earlier error was found. It compares
                    // the size of the list returned by `l(options)` with the option count.
                    if (errorMessage == null && app.collections.CollectionsKt.l(options).size() != options.size()) {
                        errorMessage = "Las opciones no pueden repetirse";
                    }
                }
                // On failure only the error message is written (mask 1791 clears bit 8, the error
                // argument), and nothing is saved.
                if (errorMessage != null) {
                    do {
                        value = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(value, AddQuestionUiState.copy((AddQuestionUiState) value, null, null, 0, null, false, false, false, false, errorMessage, null, null, 1791)));
                    return Unit.INSTANCE;
                }
                // On success, saving happens asynchronously in the view model scope, so this
                // returns before the save finishes.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(quizViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new app.quiz.SaveQuizAction(quizViewModel, null));
                return Unit.INSTANCE;
            case 2:
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this.viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new app.quiz.AddQuestionSuspendLambda(this.viewModel, null, 0));
                return Unit.INSTANCE;
            case 3:
                this.viewModel.resetState();
                return Unit.INSTANCE;
            default:
                this.viewModel.resetState();
                return Unit.INSTANCE;
        }
    }
}
