/*
 * Checks two loading paths against the app's real view models on Robolectric. The first is a
 * student's PIN join that finds no game. The second is a solo quiz that draws its questions from
 * the seeded store. Each test runs its coroutines by idling the main looper before it reads the
 * view model's uiState.
 */
package app.quiz

import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import com.example.mariamolina.data.model.Dificultad
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class QuizLoadingTest {

    /**
     * Runs every task queued on the paused main looper, so launched coroutines and store callbacks
     * finish before the state is read.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun unknownPinIsRefusedAndNoSessionIsSaved() {
        val session = ActiveGameSession(ApplicationProvider.getApplicationContext())
        // Cleared first so that the is_active check at the end sees only what this join writes.
        session.clear()
        val student = startApp().appViewModel<StudentGameViewModel>()
        student.submitPin("000000")
        idle()
        val state = student.uiState.value
        assertFalse(state.joinSuccess)
        assertFalse(state.isLoading)
        assertEquals("No hay ninguna partida con el PIN 000000", state.error)
        assertFalse(session.prefs().getBoolean("is_active", false))
    }

    @Test
    fun soloQuizLoadsTenRandomQuestionsOfTheChosenDifficulty() {
        seedQuizzes()
        val viewModel = startApp().appViewModel<QuizGameViewModel>()
        // The load is launched by hand in the view model's own scope. seedQuizzes leaves 12 FACIL
        // and 3 MEDIA questions, so ten distinct FACIL ids mean a pick of 10 out of 12 with no
        // repeats.
        viewModel.viewModelScope.launch(block = StudentGameSuspendLambda(viewModel, Dificultad.FACIL))
        idle()
        val questions = viewModel.uiState.value.questions
        assertEquals(10, questions.size)
        assertEquals(10, questions.map { it.id }.toSet().size)
        assertTrue(questions.all { it.dificultad == "FACIL" && it.id.startsWith("q_facil_") })
    }
}
