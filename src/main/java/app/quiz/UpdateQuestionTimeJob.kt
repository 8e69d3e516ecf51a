/*
 * Writes the per-question time into the game's partidas document and awaits it; a failure becomes
 * the teacher view model's error instead of being thrown.
 */
package app.quiz

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.tasks.await

class UpdateQuestionTimeJob(private val viewModel: TeacherGameViewModel, private val pin: String, private val timePerQuestion: Int) {
    suspend fun invoke() {
        try {
            viewModel.repository.db.collection("partidas").document(pin).update("tiempoPorPregunta", timePerQuestion).await()
        } catch (e: Exception) {
            viewModel._uiState.update { it.copy(error = "Error al cambiar tiempo: ${e.message}") }
        }
    }
}
