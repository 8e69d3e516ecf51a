/*
 * Plays the student's side of a live game through the Compose UI of the whole app, while the
 * teacher's side is driven directly through the app's GameRepository. Each test creates a game for
 * a PIN and joins it by filling in the join form. It then waits for texts that the screens show
 * once the store's updates reach them. joinAndStart chains create, join and start, then waits for
 * the first question, so later tests begin with a running three-question FACIL game.
 */
package app.quiz

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import app.quiz.remote.GameRepository
import app.quiz.ui.RangoMedieval
import app.quiz.ui.rangoPara
import com.example.mariamolina.MainActivity
import com.example.mariamolina.R
import com.example.mariamolina.data.model.Dificultad
import com.google.firebase.Timestamp
import java.util.Date
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** On a phone of today's size (Robolectric's default screen is 320 x 470 dp). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class StudentGameTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Formats a string resource of the running activity with args, so assertions match whatever
     * language the resources resolve to.
     */
    private fun text(id: Int, vararg args: Any) = compose.activity.getString(id, *args)

    /** The app's repository, from its Hilt graph; the teacher's side of the game is played through it. */
    private val repository: GameRepository get() = compose.activity.appViewModel<TeacherGameViewModel>().repository

    /**
     * Runs a suspend repository call blocking on the test thread, then waits for Compose to settle
     * so the screen reflects the change before the next check.
     */
    private fun teacher(action: suspend GameRepository.() -> Unit) = runBlocking { repository.action() }.also { compose.waitForIdle() }

    /**
     * Polls for up to timeout ms (10 s by default) until any node contains text as a substring.
     * Store updates arrive asynchronously, so a plain assertion made right after an action could
     * run too early.
     */
    private fun waitFor(text: String, timeout: Long = 10_000) =
        compose.waitUntil(timeout) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    @Before
    fun seed() = seedQuizzes()

    /** Opens join_game from the kids' entry screen (the bottom bar's game item, then its join button) and fills in the form. */
    private fun join(pin: String, nickname: String) {
        compose.onNodeWithText(text(R.string.nav_kids)).performClick()
        compose.onNodeWithText(text(R.string.boton_unirse_juego)).performScrollTo().performClick()
        compose.onNodeWithText(text(R.string.pin_partida)).performTextInput(pin)
        // An empty nickname leaves the field untouched, which is how the empty-nickname error is
        // reached.
        if (nickname.isNotEmpty()) compose.onNodeWithText(text(R.string.tu_apodo)).performTextInput(nickname)
        compose.onNodeWithText(text(R.string.unirse)).performClick()
        compose.waitForIdle()
    }

    /**
     * Creates a FACIL game of 3 questions and returns its PIN; the "1 of 3" heading that
     * joinAndStart waits for comes from this 3.
     */
    private fun newGame(): String = runBlocking { repository.createGame(Dificultad.FACIL, 3) }

    private fun joinAndStart(): String {
        val pin = newGame()
        join(pin, "Ana")
        // Waiting for the nickname makes sure the player is in the lobby before the teacher starts
        // the game.
        waitFor("Ana")
        teacher { start(pin) }
        waitFor(text(R.string.pregunta_n_de_m, 1, 3))
        return pin
    }

    @Test
    fun joiningWithThePinAndANicknameOpensTheLobby() {
        val pin = newGame()
        join(pin, "Ana")
        waitFor("Ana")
        compose.onNodeWithText(text(R.string.esperando_profesor)).assertIsDisplayed()
        compose.onNodeWithText("PIN: $pin").assertIsDisplayed()
        assertEquals(listOf("Ana"), runBlocking { repository.getPlayers(pin) }.map { it.nickname })
        // The join is remembered on the device as a student session under the game_role key.
        assertEquals(GameMode.STUDENT.name, ActiveGameSession(compose.activity).prefs().getString("game_role", null))
    }

    @Test
    fun anUnknownPinOrAnEmptyNicknameShowsAnErrorAndStays() {
        join("000000", "Ana")
        // The rejected PIN shows up inside the error text, which is what this waits for. The join
        // button still being shown means the screen did not move on.
        waitFor("000000")
        compose.onNodeWithText(text(R.string.unirse)).assertIsDisplayed()
        join(newGame(), "")
        compose.onNodeWithText(text(R.string.error_apodo_vacio)).assertIsDisplayed()
        compose.onNodeWithText(text(R.string.unirse)).assertIsDisplayed()
        assertFalse(ActiveGameSession(compose.activity).prefs().getBoolean("is_active", false))
    }

    @Test
    fun leavingTheLobbyTakesThePlayerOutAndTheTeachersStartOpensTheQuestion() {
        val left = newGame()
        join(left, "Ana")
        waitFor(text(R.string.esperando_profesor))
        compose.onNodeWithText(text(R.string.salir_partida)).performClick()
        compose.waitForIdle()
        // Back where join_game was opened from, out of the game and with no session.
        compose.onNodeWithText(text(R.string.kids_entry_titulo)).assertIsDisplayed()
        assertEquals(emptyList<Any>(), runBlocking { repository.getPlayers(left) })
        assertFalse(ActiveGameSession(compose.activity).prefs().getBoolean("is_active", false))

        joinAndStart()
        waitFor("Ana · ")
        compose.onNodeWithText("Sí").assertIsDisplayed()
        compose.onNodeWithText("No").assertIsDisplayed()
    }

    @Test
    fun answersShowRightOrWrongWithTheirPointsAndTheCountdownRecordsATimeUp() {
        val pin = joinAndStart()
        compose.onNodeWithText("Sí").performClick()
        waitFor(text(R.string.respuesta_correcta))
        val right = compose.onNode(hasText(text(R.string.respuesta_correcta), substring = true)).fetchSemanticsNode()
        // Takes the first run of digits in the verdict text as the points earned; a right answer
        // must score between 100 and 1000.
        val points = Regex("\\d+").find(right.config[androidx.compose.ui.semantics.SemanticsProperties.Text].joinToString())!!.value.toInt()
        assertEquals(true, points in 100..1000)

        teacher { advance(pin) }
        waitFor(text(R.string.pregunta_n_de_m, 2, 3))
        compose.onNodeWithText("No").performClick()
        waitFor(text(R.string.respuesta_incorrecta) + " " + text(R.string.puntos_ganados, 0))

        // The third question started 19.5 s ago for this player: the countdown runs out in half a second.
        teacher {
            advance(pin)
            // Done after advance, so the backdated start belongs to the third question, the one
            // read back below as index 2.
            db.collection("partidas").document(pin).update("inicioPregunta", Timestamp(Date(System.currentTimeMillis() - 19_500))).await()
        }
        waitFor(text(R.string.tiempo_agotado))
        // The time-up is stored as an answer to question index 2 with option -1 and 0 points.
        val answer = runBlocking { repository.getAnswer(pin, 2) }!!
        assertEquals(-1, answer.opcionSeleccionada)
        assertEquals(0, answer.puntosObtenidos)
    }

    @Test
    fun whenTheTeacherFinishesTheRewardShowsThePositionTheScoreAndARank() {
        val pin = joinAndStart()
        compose.onNodeWithText("Sí").performClick()
        waitFor(text(R.string.respuesta_correcta))
        // Waits for the score write to reach the store before finishing, since the reward screen's
        // total is compared against that stored score.
        compose.waitUntil(10_000) { runBlocking { repository.getPlayers(pin) }.single().puntuacion > 0 }
        val score = runBlocking { repository.getPlayers(pin) }.single().puntuacion
        teacher { finish(pin) }
        waitFor(text(R.string.posicion_de, 1, 1))
        compose.onNodeWithText(text(R.string.puntuacion_total, score)).assertIsDisplayed()
        // With one player in first place, the rank shown is the first name in rangos_nombres.
        compose.onNodeWithText(compose.activity.resources.getStringArray(R.array.rangos_nombres)[0]).assertIsDisplayed()
        compose.onNodeWithText(text(R.string.continuar)).assertIsDisplayed()
    }

    @Test
    fun theRanksSplitTheStandingsFromBestToLast() {
        val rangos = listOf("A", "B", "C", "D").map { RangoMedieval(it, "", "") }
        // With 4 ranks over 8 places, each rank covers two places in order. With 3 places, first,
        // middle and last map to A, C and D, so B is skipped. A single player gets A.
        assertEquals(listOf("A", "A", "B", "B", "C", "C", "D", "D"), (1..8).map { rangoPara(rangos, it, 8).nombre })
        assertEquals(listOf("A", "C", "D"), (1..3).map { rangoPara(rangos, it, 3).nombre })
        assertEquals("A", rangoPara(rangos, 1, 1).nombre)
    }
}
