/*
 * Collects game flow values into the view model's uiState, with the kind fixed at construction
 * choosing how each value is read: as a count of players who answered, as the player list, or as a
 * ranked list of Jugador. The count kind also awards this player's points once everyone has
 * answered, by setting pointsCounted and launching incrementScore in viewModelScope.
 */
package app.quiz

import androidx.lifecycle.viewModelScope
import com.example.mariamolina.data.model.Jugador
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PlayerListCollector(private val viewModel: StudentGameViewModel, private val kind: Int) : FlowCollector<Any> {

    companion object {
        const val KIND_PARTIDA_PLAYERS_COUNT = 0
        const val KIND_ANSWER_PLAYERS_COUNT = 1
        const val KIND_RESULTS_PLAYERS = 2
    }

    override suspend fun emit(value: Any) {
        when (kind) {
            KIND_PARTIDA_PLAYERS_COUNT -> {
                val count = (value as Number).toInt()
                val state = viewModel.uiState.value
                // Needs at least one known player: totalPlayers 0 gives false, while totalPlayers
                // 3 with count 3 or 4 gives true.
                val allAnswered = state.totalPlayers in 1..count

                if (allAnswered && state.answerSent && !state.pointsCounted && state.pointsEarned > 0) {
                    val current = viewModel.uiState.value
                    if (!current.pointsCounted && current.pointsEarned > 0) {
                        // pointsCounted is set before the launch so a later emission does not add
                        // the same points twice.
                        viewModel.uiState.update { it.copy(pointsCounted = true) }
                        viewModel.viewModelScope.launch {
                            viewModel.repository.incrementScore(current.pin, current.pointsEarned)
                        }
                    }
                }

                viewModel.uiState.update { it.copy(playersAnswered = count, allAnswered = allAnswered) }
            }

            KIND_ANSWER_PLAYERS_COUNT -> {
                val players = value as List<*>
                viewModel.uiState.update {
                    // isNotEmpty keeps an empty list from counting as everyone answered when
                    // playersAnswered is 0.
                    val allAnswered = it.playersAnswered >= players.size && players.isNotEmpty()
                    it.copy(totalPlayers = players.size, allAnswered = allAnswered)
                }
            }

            else -> {
                val players = value as List<Jugador>
                updateRanking(players)
            }
        }
    }

    private suspend fun updateRanking(players: List<Jugador>) {
        val currentUid = try {
            viewModel.repository.getCurrentUid()
        } catch (e: Exception) {
            ""
        }
        // indexOfFirst gives -1 for an absent uid, so myPosition becomes 0 and totalScore becomes
        // 0; otherwise the position is 1-based in the list's order.
        val myPosition = players.indexOfFirst { it.uid == currentUid } + 1
        val myPlayer = players.find { it.uid == currentUid }
        val totalScore = myPlayer?.puntuacion ?: 0
        viewModel.uiState.update { it.copy(ranking = players, myPosition = myPosition, totalScore = totalScore) }
    }
}
