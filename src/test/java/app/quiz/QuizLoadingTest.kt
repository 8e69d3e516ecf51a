package app.quiz

import android.app.Application
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.quiz.remote.QuizRepository
import app.quiz.remote.QuizRepository2
import com.example.mariamolina.data.model.Dificultad
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QuizLoadingTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun unknownPinIsRefusedAndNoSessionIsSaved() {
        val session = ActiveGameSession(ApplicationProvider.getApplicationContext())
        session.clear()
        val student = AddQuestionViewModel(QuizRepository2(FirebaseFirestore.getInstance()), session)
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
        val viewModel = StudentGameViewModel(QuizRepository(FirebaseFirestore.getInstance()))
        viewModel.viewModelScope.launch(block = StudentGameSuspendLambda(viewModel, Dificultad.FACIL))
        idle()
        val questions = viewModel.uiState.value.questions
        assertEquals(10, questions.size)
        assertEquals(10, questions.map { it.id }.toSet().size)
        assertTrue(questions.all { it.dificultad == "FACIL" && it.id.startsWith("q_facil_") })
    }
}
