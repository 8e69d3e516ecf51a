package app.quiz

import android.app.Application
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.flowutil.GameSuspendLambda
import app.quiz.remote.QuizRepository2
import com.example.mariamolina.data.model.GamePhase
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QuizGameFlowTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun seed() = seedQuizzes()

    @Test
    fun teacherHostsStudentJoinsAnswersAndBothSeeTheFinalRanking() {
        val session = ActiveGameSession(ApplicationProvider.getApplicationContext())
        val repository = QuizRepository2(FirebaseFirestore.getInstance())
        val teacher = QuizViewModel2(repository, session)
        val student = AddQuestionViewModel(repository, session)

        teacher.viewModelScope.launch(block = GameCoroutine(0, teacher))
        idle()
        val pin = teacher.uiState.value.pin!!
        assertEquals(6, pin.length)

        student.submitPin(pin)
        idle()
        assertTrue(student.uiState.value.joinSuccess)
        student.viewModelScope.launch { GameSuspendLambda(student, pin, "Ana", 1).invoke(this) }
        student.viewModelScope.launch { GameSuspendLambda(student, pin, 2).invoke(this) }
        idle()
        assertEquals(listOf("Ana"), teacher.uiState.value.players.map { it.nickname })

        teacher.viewModelScope.launch(block = GameCoroutine(1, teacher, pin))
        idle()
        val state = student.uiState.value
        assertEquals(GamePhase.SHOWING_QUESTION, state.gamePhase)
        val correct = state.shuffledOptions.indexOfFirst { it.esCorrecta }
        student.uiState.value = state.copy(answerSent = true, correctAnswer = true, pointsEarned = 750, selectedOptionIndex = correct)
        student.viewModelScope.launch { submitAnswer(student, state, correct, true, 5000, 750) }
        idle()
        assertEquals(1, teacher.uiState.value.answeredCount)

        repeat(10) {
            teacher.viewModelScope.launch(block = GameCoroutine(7, teacher, pin))
            idle()
        }
        assertTrue(student.uiState.value.gameFinished)
        assertEquals(750, student.uiState.value.totalScore)
        assertEquals(1, student.uiState.value.myPosition)
        assertEquals(listOf(750), teacher.uiState.value.players.map { it.puntuacion })
    }
}
