package app.quiz.ui

import app.quiz.StudentGameViewModel

/**
 * Submits [code] to the view model from a coroutine.
 */
internal class DispatchStringAction(
    private val viewModel: StudentGameViewModel,
    private val code: String,
) {
    /**
     * Returns whatever submitPin returns; code is forwarded unchanged.
     */
    suspend operator fun invoke() = viewModel.submitPin(code)
}
