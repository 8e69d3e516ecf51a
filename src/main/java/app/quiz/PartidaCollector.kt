/*
 * Turns each game snapshot from a flow into a single uiState update for the student screen, and a
 * null snapshot only records a closed-game error. Otherwise it compares the new phase and question
 * index with those already in uiState to decide whether a new question has started. On a new
 * question the options are reshuffled, the start time is reset and the per-question answer fields
 * are cleared; in other cases they are carried over. While a question is showing and no answer is
 * marked sent, it asks the repository for this player's stored answer, so an answer sent earlier
 * is reloaded into the state.
 */
package app.quiz

import com.example.mariamolina.data.model.GamePhase
import com.example.mariamolina.data.model.Partida
import com.example.mariamolina.data.model.QuizQuestion
import com.example.mariamolina.data.model.RespuestaJugador
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class PartidaCollector(private val viewModel: StudentGameViewModel, private val pin: String) : FlowCollector<Partida?> {

    override suspend fun emit(value: Partida?) {
        onPartida(value)
    }

    private suspend fun onPartida(partida: Partida?) {
        if (partida == null) {
            viewModel.uiState.update { it.copy(error = "La partida se ha cerrado") }
            return
        }

        val previousPhase = viewModel.uiState.value.gamePhase
        val fase = partida.fase
        // Falls back to -1 when no game is stored yet, so a first snapshot showing question 0
        // counts as a new question.
        val previousIndex = viewModel.uiState.value.partida?.preguntaActualIndex ?: -1
        val index = partida.preguntaActualIndex
        // A new question starts when the phase switches to SHOWING_QUESTION or the index moves on
        val isNewQuestion = fase == GamePhase.SHOWING_QUESTION &&
            (previousPhase != GamePhase.SHOWING_QUESTION || index != previousIndex)

        // The question is looked up only while a question is showing and the index is below the
        // list size; for example, index 5 with 5 pending questions gives null.
        val question: QuizQuestion? =
            if (index < viewModel.pendingQuestions.size && fase == GamePhase.SHOWING_QUESTION) viewModel.pendingQuestions[index] else null

        val options = if (isNewQuestion && question != null) {
            viewModel.questionStartTime = System.currentTimeMillis()
            question.opciones.shuffled()
        } else if (question != null && viewModel.uiState.value.shuffledOptions.isEmpty()) {
            viewModel.questionStartTime = System.currentTimeMillis()
            question.opciones.shuffled()
        } else {
            // Keeps the earlier order, so options do not move between snapshots of the same
            // question, and keeps them when there is no question.
            viewModel.uiState.value.shuffledOptions
        }

        // On a new question these six fields reset to their no-answer values; otherwise they carry
        // the current state forward.
        var answerSent = if (isNewQuestion) false else viewModel.uiState.value.answerSent
        var correctAnswer = if (isNewQuestion) null else viewModel.uiState.value.correctAnswer
        var pointsEarned = if (isNewQuestion) 0 else viewModel.uiState.value.pointsEarned
        var selectedOptionIndex = if (isNewQuestion) -1 else viewModel.uiState.value.selectedOptionIndex
        var timeUp = if (isNewQuestion) false else viewModel.uiState.value.timeUp
        var pointsCounted = if (isNewQuestion) false else viewModel.uiState.value.pointsCounted

        // Queried only while answerSent is false, so once an answer is known the repository is not
        // asked again for that question.
        if (fase == GamePhase.SHOWING_QUESTION && !answerSent) {
            // Any exception from getAnswer is swallowed, leaving the fields as computed above.
            try {
                val respuesta: RespuestaJugador? = viewModel.repository.getAnswer(pin, index)
                if (respuesta != null) {
                    answerSent = true
                    correctAnswer = respuesta.esCorrecta
                    pointsEarned = respuesta.puntosObtenidos
                    selectedOptionIndex = respuesta.opcionSeleccionada
                    // A selected option of -1 is read as the time having run out.
                    timeUp = respuesta.opcionSeleccionada == -1
                    pointsCounted = respuesta.puntosContabilizados
                }
            } catch (e: Exception) { }
        }

        // All fields are written in one update, and gameFinished is derived from the phase.
        viewModel.uiState.update {
            it.copy(
                isLoading = false,
                partida = partida,
                currentQuestion = question,
                shuffledOptions = options,
                answerSent = answerSent,
                correctAnswer = correctAnswer,
                pointsEarned = pointsEarned,
                gamePhase = fase,
                gameFinished = fase == GamePhase.FINISHED,
                timeUp = timeUp,
                selectedOptionIndex = selectedOptionIndex,
                pointsCounted = pointsCounted
            )
        }
    }
}
