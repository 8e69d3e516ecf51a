package app.quiz.ui

import app.quiz.AddQuestionViewModel

/**
 * Submits [code] to the view model from a coroutine.
 */
internal class DispatchStringAction(
    private val viewModel: AddQuestionViewModel,
    private val code: String,
) {
    /**
     * Returns whatever submitPin returns; code is forwarded unchanged.
     */
    suspend operator fun invoke() = viewModel.submitPin(code)
}
