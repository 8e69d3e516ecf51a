/*
 * Runs one of five game actions as a suspend function of a CoroutineScope, picked by the integer
 * mode: mode 0 leaves the game and resets the session, and every other mode collects a repository
 * flow for the pin into a PartidaCollector or a PlayerListCollector that writes into the view
 * model's uiState. Each collecting branch stays suspended in collect until its flow completes or
 * the coroutine is cancelled.
 */
package app.quiz

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body launched by the view model; [mode] selects which of the game actions runs.
 */
class GameStateLambda(
    private val viewModel: StudentGameViewModel,
    private val pin: String,
    private val mode: Int
) : suspend (CoroutineScope) -> Unit {

    companion object {
        const val CONNECT = 0
        const val LOAD_QUESTIONS = 1
        const val QUESTION_STREAMING = 2
        const val ALL_PLAYER_ANSWERED = 3
        const val SHOW_RESULTS = 4
    }

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            CONNECT -> {
                // Leaves the game on the repository first, then cancels the four stored jobs; any
                // job that is null is skipped by the safe call.
                viewModel.repository.leaveGame(pin)
                viewModel.questionJob?.cancel()
                viewModel.answerJob?.cancel()
                viewModel.timerJob?.cancel()
                viewModel.pinJob?.cancel()
                viewModel.activeGameSession.clear()
                // Assigning a fresh default state, rather than copying, drops every field set
                // during earlier questions.
                viewModel.uiState.value =
                    StudentGameUiState()
            }

            LOAD_QUESTIONS -> {
                // Values from the pin flow are read as an answered-player count, since this
                // collector kind casts each one to Number.
                viewModel.repository.observePin(pin).collect(PlayerListCollector(viewModel, PlayerListCollector.KIND_PARTIDA_PLAYERS_COUNT))
            }

            QUESTION_STREAMING -> {
                // The pin is passed on so the collector can fetch this player's stored answer for
                // each question.
                viewModel.repository.observeGame(pin).collect(PartidaCollector(viewModel, pin))
            }

            ALL_PLAYER_ANSWERED -> {
                viewModel.repository.observeGameState(pin).collect(PlayerListCollector(viewModel, PlayerListCollector.KIND_ANSWER_PLAYERS_COUNT))
            }

            // SHOW_RESULTS and any other mode
            else -> {
                viewModel.repository.observeGameState(pin).collect(PlayerListCollector(viewModel, PlayerListCollector.KIND_RESULTS_PLAYERS))
            }
        }
    }
}
