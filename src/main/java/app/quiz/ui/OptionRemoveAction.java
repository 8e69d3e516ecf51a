/*
 * Changes the option list of the add-question form held in the view model's `uiState` flow.
 * Variant 0 marks an option as the correct one. Every other variant deletes an option and keeps
 * the correct-answer index consistent. Each write goes through a compare-and-set retry loop on the
 * `MutableStateFlow`.
 */
package app.quiz.ui;

import app.quiz.AddQuestionUiState;
import app.quiz.AddQuestionViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class OptionRemoveAction implements Function0 {
    public final int variant;
    public final AddQuestionViewModel viewModel;
    public final int index;

    public OptionRemoveAction(AddQuestionViewModel viewModel, int index, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        kotlinx.coroutines.flow.MutableStateFlow stateFlow;
        Object value;
        switch (this.variant) {
            case 0:
                stateFlow = this.viewModel.uiState;
                // The read-copy-compareAndSet loop retries until no other writer has replaced the
                // state between the read and the write. Mask 2043 is 2047 with only bit 2 cleared,
                // matching the single real argument, `index`.
                do {
                    value = stateFlow.getValue();
                } while (!stateFlow.compareAndSet(value, AddQuestionUiState.copy((AddQuestionUiState) value, null, null, this.index, null, false, false, false, false, null, null, null, 2043)));
                return Unit.INSTANCE;
            default:
                stateFlow = this.viewModel.uiState;
                List options = ((AddQuestionUiState) stateFlow.getValue()).options;
                // A question never drops below two options. With two options, removal is silently
                // ignored.
                if (options.size() > 2) {
                    int removeIndex = this.index;
                    // An index outside the list is ignored rather than throwing.
                    if (removeIndex >= 0 && removeIndex < options.size()) {
                        // Removal works on a mutable copy, so the list still in the current state
                        // is left untouched.
                        List remaining = CollectionsKt.toMutableList(options);
                        remaining.remove(removeIndex);
                        // Keep the correct answer pointing at the same option after the removal
                        int correctIndex = ((AddQuestionUiState) stateFlow.getValue()).correctOptionIndex;
                        // Removing the correct option resets the correct index to 0. Removing an
                        // earlier option shifts it down. For example, with correct index 3,
                        // removing index 1 leaves a three-option list whose correct index is 2.
                        if (correctIndex == removeIndex) {
                            correctIndex = 0;
                        } else if (correctIndex > removeIndex) {
                            correctIndex--;
                        }
                        // The list and correct index were worked out from an earlier read, and the
                        // retry loop writes them onto whatever state is current. Mask 2041 clears
                        // bits 1 and 2 for the two values given.
                        do {
                            value = stateFlow.getValue();
                        } while (!stateFlow.compareAndSet(value, AddQuestionUiState.copy((AddQuestionUiState) value, null, remaining, correctIndex, null, false, false, false, false, null, null, null, 2041)));
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
