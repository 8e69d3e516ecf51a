package app.quiz

import androidx.lifecycle.ViewModel
import app.quiz.remote.QuizRepository
import app.quiz.remote.QuizResultError
import app.quiz.remote.QuizResultSuccess
import com.example.mariamolina.data.model.Dificultad
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * ViewModel of the solo quiz: the questions of the chosen difficulty and the player's progress.
 */
@HiltViewModel
class QuizGameViewModel @Inject constructor(internal val repository: QuizRepository) : ViewModel() {

    val uiState = MutableStateFlow(QuizUiState(false, emptyList(), null, 0, 0, 0, Dificultad.FACIL))

    /** Counts the current question (10 points when answered right) and moves to the next one. */
    fun nextQuestion(correct: Boolean) {
        uiState.update {
            it.copy(
                puntuacion = it.puntuacion + if (correct) 10 else 0,
                aciertos = it.aciertos + if (correct) 1 else 0,
                indicePreguntaActual = it.indicePreguntaActual + 1
            )
        }
    }
}

/**
 * Loads the solo quiz's questions of [dificultad] into the view model's state, or the error.
 */
class StudentGameSuspendLambda(
    private val viewModel: QuizGameViewModel,
    private val dificultad: Dificultad
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.repository.loadQuestions(dificultad)
        viewModel.uiState.update {
            when (result) {
                is QuizResultSuccess -> it.copy(isLoading = false, questions = result.questions, errorMessage = null, dificultadSeleccionada = dificultad)
                is QuizResultError -> it.copy(isLoading = false, errorMessage = result.message)
            }
        }
    }
}
