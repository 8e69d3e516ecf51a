/*
 * Sends one game answer and reports a failed send as an error in the game's UI state.
 */
package app.quiz

import kotlinx.coroutines.flow.update

internal suspend fun submitAnswer(
    owner: StudentGameViewModel,
    draft: StudentGameUiState,
    selectedOption: Int,
    esCorrecta: Boolean,
    elapsedMillis: Long,
    points: Int,
) {
    try {
        // Question index falls back to 0 when draft has no partida.
        owner.repository.sendAnswer(
            pin = draft.pin,
            questionIndex = draft.partida?.preguntaActualIndex
                ?: 0,
            selectedOption = selectedOption,
            esCorrecta = esCorrecta,
            timeTakenMillis = elapsedMillis,
            pointsEarned = points
        )
    } catch (exception: Exception) {
        // Only error changes; the other state fields stay as they are.
        owner.uiState.update { current ->
            current.copy(
                error = "Error al enviar respuesta: ${exception.message}"
            )
        }
    }
}
