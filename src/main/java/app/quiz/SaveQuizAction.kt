package app.quiz

import com.example.mariamolina.data.model.OpcionRespuesta
import com.example.mariamolina.data.model.QuizQuestion
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.tasks.await
import kotlin.coroutines.Continuation

/**
 * Saves the validated question (QuizEditorActions 1): the question and each option are translated
 * to en, fr and de, the next id of its difficulty is taken and the question is written to quizzes2.
 */
class SaveQuizAction(private val viewModel: AddQuestionViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel.uiState.value
        viewModel.uiState.update { it.copy(isLoading = true, isTranslating = true, errorMessage = null, successMessage = null) }
        try {
            val translator = viewModel.translatorService
            val pregunta = translator.translateToAllLanguages(state.question).getOrThrow()
            val opciones = state.options.mapIndexed { index, texto ->
                OpcionRespuesta(translator.translateToAllLanguages(texto).getOrThrow(), index == state.correctOptionIndex)
            }
            val id = AddQuestionViewModel.nextQuizId(viewModel, state.difficulty)
            viewModel.firestore.collection("quizzes2").document(id)
                .set(QuizQuestion(id, pregunta, opciones, state.difficulty.name)).await()
            // The form starts again empty, keeping the difficulty and the models' state.
            viewModel.uiState.update {
                AddQuestionUiState(difficulty = it.difficulty, modelsDownloaded = it.modelsDownloaded, successMessage = "Pregunta guardada como $id")
            }
        } catch (exception: Exception) {
            viewModel.uiState.update {
                it.copy(isLoading = false, isTranslating = false, errorMessage = "Error al guardar la pregunta: ${exception.message}")
            }
        }
    }
}
