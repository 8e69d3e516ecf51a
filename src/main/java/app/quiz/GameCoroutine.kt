/*
 * Runs one teacher-side game task, chosen by an integer kind, against a TeacherGameViewModel's
 * repository, uiState and job fields. Every task except createGame uses the pin field, so it must
 * already be set, either through the constructor or by an earlier createGame on the same instance.
 * Starting and loading launch long-running collectors in the view model scope and keep them in the
 * questionJob and answerJob fields. Create, start, finish, advance and load catch exceptions and
 * write the message into uiState.error instead of rethrowing.
 */
package app.quiz

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class GameCoroutine(
    private val kind:Int,
    private val game:TeacherGameViewModel,
    var pin:String = ""
) : suspend (CoroutineScope) -> Unit {

    /**
     * Delegates to run so that an instance can serve as a suspend (CoroutineScope) -> Unit block;
     * the scope argument is ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    // Ejecuta la tarea de la partida indicada por kind
    suspend fun run() {
        // Any kind outside 0 to 7, such as 8 or -1, falls through to loadGameData.
        when (kind) {
            0 -> createGame()
            1 -> startGame()
            2 -> finishGame()
            3 -> collectPin()
            4 -> collectGame()
            5 -> collectGameState()
            6 -> collectAnswers()
            7 -> advanceQuestion()
            else -> loadGameData()
        }
    }

    private suspend fun createGame() {
        // Clears any earlier error before the network calls; both the success and failure paths
        // set isLoading back to false.
        game.uiState.update { it.copy(isLoading = true, error = null) }
        try {
            val r = game.repository
            val pin = r.createGame(game.uiState.value.dificultad, totalQuestions = 10)
            // The local val shadows the field, so this.pin is needed to keep the new pin for later
            // tasks on this instance.
            pin.also { this.pin = it}
            val players = r.getPlayers(pin)
            game.activeGameSession.save(pin, GameMode.TEACHER, nickname = null)
            game.uiState.update { it.copy(isLoading = false, pin = pin, players = players) }
            game.startPinJob(pin)
            game.startTimeJob(pin)
        } catch (e: Exception) {
            game.uiState.update { it.copy(isLoading = false, error = "Error al crear partida: ${e.message}") }
        }
    }

    private suspend fun startGame() {
        try {
            // If start throws, the collectors below are not relaunched.
            game.repository.start(pin)
            // Cancelling before replacing means that repeated start or load calls leave at most
            // one questionJob and one answerJob running.
            game.questionJob?.cancel()
            game.questionJob = game.viewModelScope.launch { collectPin() }

            game.answerJob?.cancel()
            game.answerJob = game.viewModelScope.launch { collectAnswers() }
        } catch (e: Exception) {
            game.uiState.update { it.copy(error = "Error al iniciar: ${e.message}") }
        }
    }

    private suspend fun finishGame() {
        try {
            game.repository.finish(pin)
            // The saved session is cleared only after finish succeeds, so it remains if finish
            // fails.
            game.activeGameSession.clear()
        } catch (e: Exception) {
            game.uiState.update { it.copy(error = "Error al finalizar: ${e.message}") }
        }
    }

    private suspend fun collectPin() {
        // collect suspends until the flow completes or the coroutine is cancelled; each collector
        // passes its own number, 0 to 3, to StateEmitter.
        game.repository.observePin(pin).collect(StateEmitter(game, 0))
    }

    private suspend fun collectGame() {
        game.repository.observeGame(pin).collect(StateEmitter(game, 1))
    }

    private suspend fun collectGameState() {
        game.repository.observeGameState(pin).collect(StateEmitter(game, 2))
    }

    private suspend fun collectAnswers() {
        game.repository.observeAnswers(pin).collect(StateEmitter(game, 3))
    }

    private suspend fun advanceQuestion() {
        try {
            // The counters are reset before the repository call, so they stay reset even if
            // advance fails.
            game.uiState.update { it.copy(answeredCount = 0, timeLeft = 0, isTimeUp = false) }
            game.repository.advance(pin)
        } catch (e: Exception) {
            game.uiState.update { it.copy(error = "Error al avanzar: ${e.message}") }
        }
    }


    private suspend fun loadGameData() {
        try {
            // Resumes a game with an existing pin instead of creating one, then restarts the same
            // jobs that createGame and startGame launch.
            val players = game.repository.getPlayers(pin)
            game.uiState.update { it.copy(isLoading = false, players = players) }

            game.startPinJob(pin)
            game.startTimeJob(pin)

            game.questionJob?.cancel()
            game.questionJob = game.viewModelScope.launch { collectPin()}

            game.answerJob?.cancel()
            game.answerJob = game.viewModelScope.launch { collectAnswers()}

        } catch (e: Exception) {
            game.uiState.update { it.copy(isLoading = false, error = "Error al cargar partida: ${e.message}") }
        }
    }

}
