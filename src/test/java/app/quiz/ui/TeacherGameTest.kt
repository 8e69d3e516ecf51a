/*
 * Tests the teacher's screens in the full app: the menu behind the panel password, the lobby with
 * its PIN and joined players, and hosting a game through its questions to the final ranking.
 * Players and their answers are written straight through the app's GameRepository. The checks read
 * the screen and the teacher_auth and active_game_session preferences.
 */
package app.quiz.ui

import android.content.Context
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.quiz.TeacherGameViewModel
import app.quiz.seedQuizzes
import com.example.mariamolina.MainActivity
import com.example.mariamolina.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TeacherGameTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private fun text(id: Int, vararg args: Any) = compose.activity.getString(id, *args)
    /** The node with text [s], scrolled into view when it is in a scrolling list. */
    private fun shows(s: String) = compose.onNodeWithText(s).also { node -> runCatching { node.performScrollTo() } }.assertIsDisplayed()
    /**
     * Every click first asserts that the node is displayed, then waits for Compose to go idle.
     */
    private fun click(s: String) = shows(s).performClick().also { compose.waitForIdle() }
    /**
     * Reads preferences by name through the application context, where the app keeps its session
     * and login.
     */
    private fun prefs(name: String) = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences(name, Context.MODE_PRIVATE)

    /** The app's repository, as a student on this device uses it. */
    private val repository get() = ViewModelProvider(compose.activity)[TeacherGameViewModel::class.java].repository

    @Before
    fun seed() = seedQuizzes()

    /** Opens the teacher's menu as the app does: the kids item, "management" and the panel password. */
    private fun openMenu() {
        click(text(R.string.nav_kids))
        click(text(R.string.kids_boton_gestion))
        compose.onNode(hasSetTextAction()).performTextInput("TEACHER_PASSWORD_PLACEHOLDER")
        click(text(R.string.dialogo_btn_entrar))
    }

    /** Creates a game from the menu and returns the PIN the lobby shows. */
    private fun createGame(): String {
        openMenu()
        click(text(R.string.teacher_create_game))
        // The PIN is taken from the session that the create button saves, then checked to be on
        // screen.
        val pin = prefs("active_game_session").getString("game_pin", null)!!
        shows(pin)
        return pin
    }

    @Test
    fun menuLogsOutOnBack() {
        openMenu()
        assertTrue(prefs("teacher_auth").getBoolean("is_authenticated", false))
        shows(text(R.string.teacher_add_question))
        compose.onNodeWithContentDescriptionText(text(R.string.cd_volver)).performClick()
        compose.waitForIdle()
        // The default here is true, so the check passes only if is_authenticated was written as
        // false, not merely left unset.
        assertFalse(prefs("teacher_auth").getBoolean("is_authenticated", true))
        assertEquals(0, compose.onAllNodes(androidx.compose.ui.test.hasText(text(R.string.teacher_create_game))).fetchSemanticsNodes().size)
        shows(text(R.string.kids_boton_gestion))
    }

    @Test
    fun lobbyShowsThePinAndThePlayersAsTheyJoinAndBackLeavesIt() {
        val pin = createGame()
        // The player joins through the repository rather than the UI; the lobby shows them after
        // the store update.
        runBlocking { repository.joinGame(pin, "Ana") }
        compose.waitForIdle()
        shows("Ana")
        shows(text(R.string.teacher_players, 1))
        // Back leaves the lobby: the session is cleared and the menu shows again.
        compose.onNodeWithContentDescriptionText(text(R.string.cd_volver)).performClick()
        compose.waitForIdle()
        assertFalse(prefs("active_game_session").getBoolean("is_active", false))
        shows(text(R.string.teacher_create_game))
    }

    @Test
    fun hostingShowsAnswersAdvancesAndFinishesOnTheRanking() {
        val pin = createGame()
        runBlocking { repository.joinGame(pin, "Ana") }
        // MEDIA has 3 questions: the difficulty chip reloads the game's questions.
        click("MEDIA")
        click(text(R.string.teacher_start_game))
        shows(text(R.string.teacher_question_number, 1, 3))
        // The count reads answers received over players joined; it goes to "1 / 1" after the
        // answer sent below.
        shows("0 / 1")
        runBlocking {
            // Writes a right answer to question 0 and adds 750 to the player's score, the score
            // that the final ranking shows.
            repository.sendAnswer(pin, 0, 0, true, 5_000, 750)
            repository.incrementScore(pin, 750)
        }
        compose.waitForIdle()
        shows("1 / 1")
        click("SIGUIENTE PREGUNTA")
        shows(text(R.string.teacher_question_number, 2, 3))
        shows("0 / 1")
        // No answer is sent for the second question. This press goes on to the third and last of
        // 3, where the button becomes the final-ranking one.
        click("SIGUIENTE PREGUNTA")
        click("VER RANKING FINAL")
        shows(text(R.string.partida_finalizada))
        shows("Ana")
        shows("750")
    }
}

/**
 * Finds the single node whose content description matches s; the tests use it for the back icon.
 */
private fun AndroidComposeTestRule<*, *>.onNodeWithContentDescriptionText(s: String) =
    onNode(androidx.compose.ui.test.hasContentDescription(s))
