package app.quiz.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.rules.ActivityScenarioRule
import app.quiz.QuizViewModel2
import app.quiz.seedQuizzes
import com.example.mariamolina.MainActivity
import com.example.mariamolina.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TeacherGameTest {
    // Until the kids entry screen (teacher password → admin_lobby) is in, the app is opened on the
    // route's own deep link, which its NavHost follows at the start.
    private val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        .setData(Uri.parse("android-app://androidx.navigation/admin_lobby"))

    init { org.robolectric.shadows.ShadowLog.stream = System.out }
    @get:Rule
    val compose = AndroidComposeTestRule(ActivityScenarioRule<MainActivity>(intent)) { rule ->
        var activity: MainActivity? = null
        rule.scenario.onActivity { activity = it }
        activity!!
    }

    private fun text(id: Int, vararg args: Any) = compose.activity.getString(id, *args)
    private fun click(s: String) = compose.onNodeWithText(s).performScrollTo().performClick().also { compose.waitForIdle() }
    private fun shows(s: String) = compose.onNodeWithText(s).performScrollTo()
    private fun prefs(name: String) = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences(name, Context.MODE_PRIVATE)

    /** The app's repository, as a student on this device uses it. */
    private val repository get() = ViewModelProvider(compose.activity)[QuizViewModel2::class.java].repository

    @Before
    fun seed() = seedQuizzes()

    /** Creates a game from the menu and returns the PIN the lobby shows. */
    private fun createGame(): String {
        click(text(R.string.teacher_create_game))
        val pin = prefs("active_game_session").getString("game_pin", null)!!
        shows(pin)
        return pin
    }

    @Test
    fun menuLogsOutOnBack() {
        prefs("teacher_auth").edit().putBoolean("is_authenticated", true).commit()
        println("TREE " + compose.onRoot().printToString() + compose.activity.intent)
        shows(text(R.string.teacher_add_question))
        compose.onNodeWithContentDescriptionText(text(R.string.cd_volver)).performClick()
        compose.waitForIdle()
        assertFalse(prefs("teacher_auth").getBoolean("is_authenticated", true))
        assertEquals(0, compose.onAllNodes(androidx.compose.ui.test.hasText(text(R.string.teacher_create_game))).fetchSemanticsNodes().size)
    }

    @Test
    fun lobbyShowsThePinAndThePlayersAsTheyJoinAndBackLeavesIt() {
        val pin = createGame()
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
        shows("0 / 1")
        runBlocking {
            repository.sendAnswer(pin, 0, 0, true, 5_000, 750)
            repository.incrementScore(pin, 750)
        }
        compose.waitForIdle()
        shows("1 / 1")
        click("SIGUIENTE PREGUNTA")
        shows(text(R.string.teacher_question_number, 2, 3))
        shows("0 / 1")
        click("SIGUIENTE PREGUNTA")
        click("VER RANKING FINAL")
        shows(text(R.string.partida_finalizada))
        shows("Ana")
        shows("750")
    }
}

private fun AndroidComposeTestRule<*, *>.onNodeWithContentDescriptionText(s: String) =
    onNode(androidx.compose.ui.test.hasContentDescription(s))
