package app.quiz

import com.example.mariamolina.data.model.Dificultad
import com.example.mariamolina.data.model.Jugador
import com.example.mariamolina.data.model.Partida
import com.example.mariamolina.data.model.QuizQuestion
import com.example.mariamolina.data.model.RespuestaJugador

/**
 * State of the teacher's game (TeacherGameViewModel): the game, its players and questions, and the
 * answers to the current question.
 */
data class MessageUiState(
    val isLoading: Boolean = false,
    @JvmField val pin: String? = null,
    val error: String? = null,
    val dificultad: Dificultad = Dificultad.FACIL,
    val tiempoPorPregunta: Int = 20,
    val players: List<Jugador> = emptyList(),
    val partida: Partida? = null,
    val currentQuestion: QuizQuestion? = null,
    @JvmField val questions: List<QuizQuestion> = emptyList(),
    val answeredCount: Int = 0,
    val totalPlayers: Int = 0,
    val messages: List<RespuestaJugador> = emptyList(),
    val finished: Boolean = false,
    val timeLeft: Int = 0,
    val isTimeUp: Boolean = false,
    // Read only by SuspendAction case 3, the map's GPS check.
    val gpsActive: Boolean = false
) {
    /** How many players answered the current question, of [total] (AnswerProgressCard). */
    val answered: Int get() = answeredCount
    val total: Int get() = totalPlayers

    companion object {
        /** copy() in the form Java callers use: each argument whose bit is set in mask keeps its current value. */
        @JvmStatic
        fun copy(
            s: MessageUiState, isLoading: Boolean, pin: String?, error: String?, dificultad: Dificultad?,
            tiempoPorPregunta: Int, players: List<Jugador>?, partida: Partida?, currentQuestion: QuizQuestion?,
            questions: List<QuizQuestion>?, answeredCount: Int, totalPlayers: Int, messages: List<RespuestaJugador>?,
            finished: Boolean, timeLeft: Int, isTimeUp: Boolean, mask: Int
        ): MessageUiState {
            fun keep(index: Int) = mask and (1 shl index) != 0
            return MessageUiState(
                if (keep(0)) s.isLoading else isLoading,
                if (keep(1)) s.pin else pin,
                if (keep(2)) s.error else error,
                if (keep(3)) s.dificultad else dificultad!!,
                if (keep(4)) s.tiempoPorPregunta else tiempoPorPregunta,
                if (keep(5)) s.players else players!!,
                if (keep(6)) s.partida else partida,
                if (keep(7)) s.currentQuestion else currentQuestion,
                if (keep(8)) s.questions else questions!!,
                if (keep(9)) s.answeredCount else answeredCount,
                if (keep(10)) s.totalPlayers else totalPlayers,
                if (keep(11)) s.messages else messages!!,
                if (keep(12)) s.finished else finished,
                if (keep(13)) s.timeLeft else timeLeft,
                if (keep(14)) s.isTimeUp else isTimeUp
            )
        }
    }
}
