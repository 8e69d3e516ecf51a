/*
 * Tests the kids' entry screen reached from the bottom bar. It covers paging through the slides to
 * the join screen, the management and quiz-start password dialogs, and the one-time redirect to a
 * saved game. The password checks read the dialogs' error text and the teacher_auth preferences.
 * The redirect test renders KidsEntryScreen on its own and records the routes it asks to open.
 */
package app.quiz.ui

import android.content.Context
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.activity.compose.setContent
import androidx.hilt.navigation.compose.hiltViewModel
import app.quiz.ActiveGameSession
import app.quiz.GameMode
import app.quiz.KidsSessionViewModel
import app.quiz.remote.GameRepository
import com.example.mariamolina.MainActivity
import com.example.mariamolina.R
import com.example.mariamolina.data.model.Dificultad
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KidsEntryTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private fun text(id: Int) = compose.activity.getString(id)
    /**
     * Clicks without scrolling, so it only suits nodes already on screen, such as the bottom bar
     * item and the dialog buttons.
     */
    private fun click(id: Int) = compose.onNodeWithText(text(id)).performClick()
    /** A button of the scrolling entry screen, scrolled into view first. */
    private fun entryClick(id: Int) = compose.onNodeWithText(text(id)).performScrollTo().performClick()

    /** The bottom bar's game item opens the kids' entry screen. */
    private fun openKids() {
        click(R.string.nav_kids)
        compose.onNodeWithText(text(R.string.kids_entry_titulo)).assertIsDisplayed()
    }

    @Test
    fun slidesPageForwardAndBackAndFinishGoesToJoinGame() {
        openKids()
        entryClick(R.string.kids_entry_boton_ir_diapositivas)
        compose.onNodeWithText(text(R.string.slide_1_desc)).assertIsDisplayed()
        val next = compose.onNodeWithContentDescription(text(R.string.kids_next))
        next.performClick()
        compose.onNodeWithText(text(R.string.slide_2_desc)).assertIsDisplayed()
        compose.onNodeWithContentDescription(text(R.string.kids_prev)).performClick()
        compose.onNodeWithText(text(R.string.slide_1_desc)).assertIsDisplayed()
        // The same interaction is reused for each press, and it looks up the node again on every
        // action.
        repeat(13) { next.performClick() }
        compose.onNodeWithText(text(R.string.slide_15_desc)).assertIsDisplayed()
        // Finishing opens join_game, the student's join screen.
        click(R.string.boton_unirse_juego)
        compose.onNodeWithText(text(R.string.pin_partida)).assertIsDisplayed()
    }

    @Test
    fun managementChecksThePanelPassword() {
        openKids()
        entryClick(R.string.kids_boton_gestion)
        // A wrong password keeps the dialog open with the error shown, so the same field is then
        // used again.
        compose.onNode(hasSetTextAction()).performTextInput("1234")
        click(R.string.dialogo_btn_entrar)
        compose.onNodeWithText(text(R.string.contrasena_incorrecta)).assertIsDisplayed()
        compose.onNodeWithText(text(R.string.dialogo_password_titulo)).assertIsDisplayed()

        // Replacement clears the rejected text first; plain input would leave "1234" in front of
        // the password.
        compose.onNode(hasSetTextAction()).performTextReplacement("TEACHER_PASSWORD_PLACEHOLDER")
        click(R.string.dialogo_btn_entrar)
        // admin_lobby: the teacher's menu.
        compose.onNodeWithText(text(R.string.teacher_create_game)).assertIsDisplayed()
        // The successful login is kept outside the UI, in the teacher_auth preferences.
        val prefs = compose.activity.getSharedPreferences("teacher_auth", Context.MODE_PRIVATE)
        assertTrue(prefs.getBoolean("is_authenticated", false))
    }

    @Test
    fun startWithAWrongQuizPinShowsTheError() {
        openKids()
        entryClick(R.string.kids_entry_boton_comenzar)
        compose.onNode(hasSetTextAction()).performTextInput("1234")
        // The quiz-start dialog has its own button and title, but shows the same wrong-password
        // message as the management dialog.
        click(R.string.dialogo_btn_comenzar)
        compose.onNodeWithText(text(R.string.contrasena_incorrecta)).assertIsDisplayed()
        compose.onNodeWithText(text(R.string.dialogo_quiz_password_titulo)).assertIsDisplayed()
    }

    @Test
    fun aSavedSessionRedirectsOnce() {
        // A real game with 0 questions is created first, so the saved session points at a game
        // that exists in the store.
        val pin = runBlocking { GameRepository(FirebaseFirestore.getInstance()).createGame(Dificultad.FACIL, 0) }
        ActiveGameSession(compose.activity).save(pin, GameMode.STUDENT, "Ana")
        val visited = mutableListOf<String>()
        lateinit var viewModel: KidsSessionViewModel
        // The screen is rendered alone, outside the app's navigation. Every callback is a no-op
        // except the fifth, which records each route the screen asks for.
        compose.activity.setContent {
            viewModel = hiltViewModel()
            KidsEntryScreen({}, {}, {}, {}, { visited += it }, viewModel)
        }
        compose.waitForIdle()
        // Exactly one redirect, to the student lobby of the saved PIN.
        assertEquals(listOf("student_lobby/$pin"), visited)
        // Coming back to the screen does not redirect again.
        compose.activity.setContent { KidsEntryScreen({}, {}, {}, {}, { visited += it }, viewModel) }
        // The same view model instance is passed again, so whatever it recorded about the first
        // redirect is still in place.
        compose.waitForIdle()
        assertEquals(listOf("student_lobby/$pin"), visited)
        // Clears the session saved at the start of this test.
        ActiveGameSession(compose.activity).clear()
    }
}
