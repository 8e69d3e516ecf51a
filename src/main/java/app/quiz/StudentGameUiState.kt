package app.quiz

import com.example.mariamolina.data.model.GamePhase
import com.example.mariamolina.data.model.Jugador
import com.example.mariamolina.data.model.OpcionRespuesta
import com.example.mariamolina.data.model.Partida
import com.example.mariamolina.data.model.QuizQuestion

/**
 * State of a student's multiplayer game (StudentGameViewModel): joining, the current question
 * and this student's answer to it, the answer count and the ranking.
 */
data class StudentGameUiState(
    val isLoading: Boolean = false,
    val error: String? = null,
    @JvmField val pin: String = "",
    val nickname: String = "",
    val joinSuccess: Boolean = false,
    val pendingChallenge: Boolean = false,
    val partida: Partida? = null,
    val currentQuestion: QuizQuestion? = null,
    val shuffledOptions: List<OpcionRespuesta> = emptyList(),
    val gamePhase: GamePhase = GamePhase.LOBBY,
    val gameFinished: Boolean = false,
    val answerSent: Boolean = false,
    val correctAnswer: Boolean? = null,
    val pointsEarned: Int = 0,
    val selectedOptionIndex: Int = -1,
    val timeUp: Boolean = false,
    val pointsCounted: Boolean = false,
    val totalPlayers: Int = 0,
    val playersAnswered: Int = 0,
    val allAnswered: Boolean = false,
    val ranking: List<Jugador> = emptyList(),
    val myPosition: Int = 0,
    val totalScore: Int = 0
) {
    /** True while the game's last question is the current one. */
    val isLastQuestion: Boolean
        get() = partida?.let { it.preguntaActualIndex >= it.totalPreguntas - 1 } ?: false
}
