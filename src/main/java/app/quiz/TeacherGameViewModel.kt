/*
 * Teacher-side game view model whose state is one MutableStateFlow of MessageUiState, which
 * GameCoroutine and UpdateQuestionTimeJob also update through _uiState and repository.
 * Long-running work runs as a GameCoroutine given a numeric case, this view model and the pin, and
 * is held in Job fields so that starting it again replaces the running job.
 */
package app.quiz

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.quiz.remote.GameRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class TeacherGameViewModel @Inject constructor(val repository: GameRepository, internal val activeGameSession: ActiveGameSession) :
    ViewModel() {

    internal val _uiState = MutableStateFlow(MessageUiState())
    @JvmField val uiState = _uiState

    // Jobs activos — se cancelan al relanzarse o en onCleared
    internal var pinJob: Job? = null
    internal var timeJob: Job? = null
    internal var questionJob: Job? = null
    internal var answerJob: Job? = null


    fun setLoading() {
        _uiState.update { it.copy(isLoading = true) }
    }

    fun setTimePerQuestion(time: Int) {
        // Only the displayed countdown value changes here; nothing is written to the repository.
        _uiState.update { it.copy(timeLeft = time) }
    }

    internal fun startPinJob(pin: String) {
        pinJob?.cancel()
        pinJob = viewModelScope.launch { GameCoroutine(5, this@TeacherGameViewModel, pin).run() }
    }

    internal fun startTimeJob(pin: String) {
        timeJob?.cancel()
        timeJob = viewModelScope.launch { GameCoroutine(4, this@TeacherGameViewModel, pin).run() }
    }


    fun loadGame() {
        // With no pin in state nothing loads; this job is kept in no Job field, so no start method
        // cancels it and it ends with viewModelScope.
        val pin = _uiState.value.pin ?: return
        viewModelScope.launch { GameCoroutine(8, this@TeacherGameViewModel, pin).run() }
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
