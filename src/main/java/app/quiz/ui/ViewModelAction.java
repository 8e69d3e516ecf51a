/*
 * Resets the bound StudentGameViewModel's state when invoked and returns Unit. Both switch
 * branches call resetState, so the variant does not change the outcome.
 */
package app.quiz.ui;

import app.quiz.StudentGameViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click action bound to a StudentGameViewModel.
 */
public final class ViewModelAction implements Function0 {
    public final int variant;
    public final StudentGameViewModel viewModel;

    public ViewModelAction(StudentGameViewModel viewModel, int variant) {
        this.variant = variant;
        // The view model is held for the action's whole life, so every invocation resets the same
        // instance.
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                viewModel.resetState();
                return Unit.INSTANCE;
            default:
                viewModel.resetState();
                return Unit.INSTANCE;
        }
    }
}
