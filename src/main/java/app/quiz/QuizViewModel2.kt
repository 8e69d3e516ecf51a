package app.quiz

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.quiz.remote.QuizRepository2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class QuizViewModel2 @Inject constructor(val repository: QuizRepository2, private val activeGameSession: ActiveGameSession) :
    ViewModel() {

    /**
     * Internal so job classes such as UpdateQuestionTimeJob can write results and errors into it.
     */
    internal val _uiState = MutableStateFlow(GameUiState())
    val uiState: StateFlow<GameUiState> = _uiState.asStateFlow()

    // Jobs activos — se cancelan al relanzarse o en onCleared
    private var pinJob: Job? = null
    private var timeJob: Job? = null
    private var questionJob: Job? = null
    private var answerJob: Job? = null


    fun setLoading() {
        _uiState.update { it.copy(isLoading = true) }
    }

    fun setTimePerQuestion(time: Int) {
        _uiState.update { it.copy(timePerQuestion = time) }
    }

    private fun startPinJob(pin: String) {
        // Cancelling the previous job first keeps at most one pin job running when it is restarted
        // with another pin.
        pinJob?.cancel()
        pinJob = viewModelScope.launch { AddQuestionPinJob(this@QuizViewModel2, pin).invoke() }
    }

    private fun startTimeJob(pin: String) {
        timeJob?.cancel()
        timeJob = viewModelScope.launch { TimeJob(this@QuizViewModel2, pin).invoke() }
    }


    fun loadGame() {
        // Without a pin nothing is loaded. This job is not stored, so only viewModelScope cancels
        // it.
        val pin = _uiState.value.pin ?: return
        viewModelScope.launch { LoadGameJob(this@QuizViewModel2, pin).invoke() }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelar todos los jobs al limpiar el ViewModel
        pinJob?.cancel()
        timeJob?.cancel()
        questionJob?.cancel()
        answerJob?.cancel()
    }
}
