/*
 * Plays a whole quiz between a teacher view model and a student view model of the same app, then
 * checks how an answer is scored. seedQuizzes runs before each test so that games have questions.
 * The coroutines run on the main looper, so every step is followed by idle() before any state is
 * read.
 */
package app.quiz

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.flowutil.GameSuspendLambda
import app.navigation.DispatchLambda
import com.example.mariamolina.data.model.GamePhase
import com.example.mariamolina.data.model.OpcionRespuesta
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class QuizGameFlowTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun seed() = seedQuizzes()

    @Test
    fun teacherHostsStudentJoinsAnswersAndBothSeeTheFinalRanking() {
        val app = startApp()
        val teacher = app.appViewModel<TeacherGameViewModel>()
        val student = app.appViewModel<StudentGameViewModel>()

        // Step 0 creates the game, and the pin must have six characters.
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

        // Step 1 moves the game on to showing the first question.
        teacher.viewModelScope.launch(block = GameCoroutine(1, teacher, pin))
        idle()
        val state = student.uiState.value
        assertEquals(GamePhase.SHOWING_QUESTION, state.gamePhase)
        // Answered correctly with 15 of the 20 seconds left: 750 points.
        student.questionStartTime = System.currentTimeMillis() - 5_000
        DispatchLambda(student, 20).invoke(state.shuffledOptions.indexOfFirst { it.esCorrecta })
        idle()
        assertEquals(1, teacher.uiState.value.answeredCount)
        val points = student.uiState.value.pointsEarned
        // 1000 × 15 / 20 = 750; the range allows for the milliseconds that pass between backdating
        // the start and answering.
        assertTrue(points in 745..750)

        // Step 7, run ten times, must take the seeded quiz through to its end.
        repeat(10) {
            teacher.viewModelScope.launch(block = GameCoroutine(7, teacher, pin))
            idle()
        }
        assertTrue(student.uiState.value.gameFinished)
        assertTrue(teacher.uiState.value.finished)
        // The student's total equals the points earned, and as the only player the student is
        // first.
        assertEquals(points, student.uiState.value.totalScore)
        assertEquals(1, student.uiState.value.myPosition)
        assertEquals(listOf("Ana" to points), teacher.uiState.value.players.map { it.nickname to it.puntuacion })
    }

    @Test
    fun answerScoresNothingWhenWrongOrLateElseTheShareOfTimeLeftOfAThousandAndAtLeastAHundred() {
        val app = startApp()
        var created = 0
        // Each student gets a new key, so the answers never share state.
        fun student() = app.appViewModel<StudentGameViewModel>("student${created++}").apply {
            uiState.value = StudentGameUiState(pin = "999999", shuffledOptions = listOf(OpcionRespuesta(esCorrecta = false), OpcionRespuesta(esCorrecta = true)))
        }
        fun answer(option: Int, secondsTaken: Long): Int = student().run {
            questionStartTime = System.currentTimeMillis() - secondsTaken * 1000
            DispatchLambda(this, 20).invoke(option)
            // An opposite second answer follows straight away, and only the first one may count.
            DispatchLambda(this, 20).invoke(1 - option)
            idle()
            uiState.value.pointsEarned
        }
        assertEquals(0, answer(0, 1))
        // Taking 19 s leaves 1 of the 20 s, which is 50 points, raised to the minimum of 100.
        assertEquals(100, answer(1, 19))
        // Taking 10 s leaves 10 of the 20 s: 1000 × 10 / 20 = 500.
        assertTrue(answer(1, 10) in 495..500)
        assertTrue(answer(1, 0) in 995..1000)

        val late = student()
        // When time runs out without an answer, the student earns 0 points, and the stored answer
        // has option -1 and is marked not correct.
        late.onTimeUp()
        idle()
        assertEquals(0, late.uiState.value.pointsEarned)
        val stored = runBlocking { late.repository.getAnswer("999999", 0) }!!
        assertEquals(-1 to false, stored.opcionSeleccionada to stored.esCorrecta)
    }
}
