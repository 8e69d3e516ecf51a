package app.quiz

/**
 * Coroutine body launched by the view model; [mode] selects which of the game actions runs.
 */
class GameStateLambda(
    private val viewModel: AddQuestionViewModel,
    private val pin: String,
    private val mode: Int
) {

    companion object {
        const val CONNECT = 0
        const val LOAD_QUESTIONS = 1
        const val QUESTION_STREAMING = 2
        const val ALL_PLAYER_ANSWERED = 3
        const val SHOW_RESULTS = 4
    }

    /**
     * Suspends until the chosen flow completes or the calling coroutine is cancelled. Only CONNECT
     * returns on its own.
     */
    suspend operator fun invoke() {
        when (mode) {
            CONNECT -> {
                viewModel.repository.joinGame(pin)
                // Once joinGame returns, all four jobs are cancelled, the session is closed and
                // the UI state is replaced with a default StudentGameUiState, so no job left
                // running writes into the new state.
                viewModel.questionJob?.cancel()
                viewModel.answerJob?.cancel()
                viewModel.timerJob?.cancel()
                viewModel.pinJob?.cancel()
                viewModel.activeGameSession.close()
                viewModel.uiState.value =
                    StudentGameUiState()
            }

            LOAD_QUESTIONS -> {
                viewModel.repository.getPlayersCountFlow(pin).collect(PlayerListCollector(viewModel, PlayerListCollector.KIND_PARTIDA_PLAYERS_COUNT))
            }

            QUESTION_STREAMING -> {
                viewModel.repository.observePartida(pin).collect(PartidaCollector(viewModel, pin))
            }

            ALL_PLAYER_ANSWERED -> {
                viewModel.repository.getPlayersListFlow(pin).collect(PlayerListCollector(viewModel, PlayerListCollector.KIND_ANSWER_PLAYERS_COUNT))
            }

            // SHOW_RESULTS and any other mode
            else -> {
                viewModel.repository.getPlayersFlow(pin).collect(PlayerListCollector(viewModel, PlayerListCollector.KIND_RESULTS_PLAYERS))
            }
        }
    }
}
