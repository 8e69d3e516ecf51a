/*
 * Keeps a student's multiplayer game state in a MutableStateFlow that is exposed read-only, and
 * runs joining and time-up answers in viewModelScope. submitPin marks loading, validates the PIN
 * through the repository, saves the session with role STUDENT and sets joinSuccess, or shows the
 * exception's message. The four Job fields are cancelled together by clearSession and by
 * onCleared, and clearSession also wipes the stored session and resets the state.
 */
package app.quiz

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.quiz.remote.GameRepository
import com.example.mariamolina.data.model.QuizQuestion
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel da partida: garda o estado do xogo, envía as respostas e xestiona a sesión activa.
 */
@HiltViewModel
class StudentGameViewModel @Inject constructor(
    internal val repository: GameRepository,
    internal val activeGameSession: ActiveGameSession
) : ViewModel() {

    internal var timerJob: Job? = null
    internal var questionJob: Job? = null
    internal var answerJob: Job? = null
    internal var pinJob: Job? = null
    internal var questionStartTime: Long = 0L

    @JvmField internal val uiState = MutableStateFlow(StudentGameUiState())
    /** Estado observable da partida. */
    val uiStateFlow: StateFlow<StudentGameUiState> = uiState.asStateFlow()

    private val timeProvider: () -> Long = { System.currentTimeMillis() }
    internal var pendingQuestions: List<QuizQuestion> = emptyList()
    /**
     * 20000 ms (20 s): the answer time reported for a question that ran out of time.
     */
    internal val timeLimitMillis = 20000L

    /**
     * Borra o erro amosado.
     */
    fun resetState() {
        uiState.update { it.copy(error = null) }
    }

    /**
     * Marca a pregunta actual como respondida por tempo esgotado e envía a resposta.
     */
    fun onTimeUp() {
        // Once an answer has been sent, whether by the player or by an earlier timeout, a later
        // timeout sends nothing.
        if (uiState.value.answerSent) {
            return
        }
        // Captured before the update, so submitAnswer gets the state as it was before answerSent
        // and timeUp were set; -1 stands for no chosen option.
        val previous = uiState.value
        uiState.update {
            it.copy(
                answerSent = true,
                correctAnswer = false,
                pointsEarned = 0,
                timeUp = true
            )
        }
        viewModelScope.launch {
            submitAnswer(this@StudentGameViewModel, previous, -1, false, timeLimitMillis, 0)
        }
    }

    /**
     * Cancela os traballos en curso, pecha a sesión activa e restaura o estado inicial.
     */
    fun clearSession() {
        timerJob?.cancel()
        questionJob?.cancel()
        answerJob?.cancel()
        pinJob?.cancel()
        pendingQuestions = emptyList()
        activeGameSession.clear()
        // The state is replaced whole rather than copied, so every field returns to its default:
        // pin "", gamePhase LOBBY, selectedOptionIndex -1.
        uiState.value = StudentGameUiState()
    }

    /**
     * Entra na partida co PIN indicado.
     */
    fun submitPin(pin: String) {
        uiState.update { it.copy(isLoading = true, pin = pin) }
        viewModelScope.launch {
            try {
                val session = repository.validatePin(pin)
                // Runs only if validatePin returned without throwing, so a rejected PIN leaves the
                // saved preferences untouched.
                activeGameSession.save(pin, GameMode.STUDENT, null)

                uiState.update {
                    it.copy(
                        isLoading = false,
                        joinSuccess = true,
                        pendingChallenge = false
                    )
                }
            } catch (exception: Exception) {
                uiState.update {
                    it.copy(
                        isLoading = false,
                        error = exception.message ?: "Error desconegudo"
                    )
                }
            }
        }
    }

    /**
     * Cancels the same jobs as clearSession but does not clear ActiveGameSession, so the saved
     * game stays in preferences.
     */
    override fun onCleared() {
        super.onCleared()
        timerJob?.cancel()
        questionJob?.cancel()
        answerJob?.cancel()
        pinJob?.cancel()
    }
}
