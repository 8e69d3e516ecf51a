/*
 * Plays the solo quiz from the kids' entry screen with the Compose clock driven by hand. The
 * per-question countdown and the pause after each verdict move only when the test advances time.
 * Each test seeds quizzes2 with its own counts per difficulty, picks a difficulty chip and enters
 * the quiz PIN. It then checks headings, verdicts and the final score. The last test renders
 * RankingScreen on its own.
 */
package app.quiz.ui

import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import app.theme.AppTheme
import app.ui.dialog.RankingScreen
import com.example.mariamolina.MainActivity
import com.example.mariamolina.R
import com.example.mariamolina.data.model.Dificultad
import com.example.mariamolina.data.model.OpcionRespuesta
import com.example.mariamolina.data.model.QuizQuestion
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SoloQuizTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private fun text(id: Int, vararg args: Any) = compose.activity.getString(id, *args)
    private fun click(label: String) = compose.onNodeWithText(label).performClick()
    /** A tap on an option, then a moment for the screen to show its verdict. */
    private fun answer(label: String) {
        click(label)
        // 100 ms lets the tap's verdict be composed while staying well short of the 2.5 s after
        // which the next question appears.
        compose.mainClock.advanceTimeBy(100)
    }
    /**
     * Counts nodes whose text contains label anywhere; used to tell how many questions of a
     * difficulty are on screen.
     */
    private fun count(label: String) = compose.onAllNodes(hasText(label, substring = true)).fetchSemanticsNodes().size

    /** Replaces quizzes2 with [count] questions per difficulty, "<DIFICULTAD> n", whose right option is "Sí". */
    private fun seed(counts: Map<Dificultad, Int>) = runBlocking {
        val quizzes = FirebaseFirestore.getInstance().collection("quizzes2")
        // Existing documents are deleted one by one first, so only the counts given here are in
        // the collection.
        quizzes.get().await().documents.forEach { it.reference.delete().await() }
        counts.forEach { (dificultad, count) ->
            repeat(count) { i ->
                quizzes.document("q_${dificultad.name.lowercase()}_${i + 1}").set(
                    QuizQuestion(
                        pregunta = mapOf("es" to "${dificultad.name} ${i + 1}"),
                        opciones = listOf(OpcionRespuesta(mapOf("es" to "Sí"), true), OpcionRespuesta(mapOf("es" to "No"), false)),
                        dificultad = dificultad.name
                    )
                ).await()
            }
        }
    }

    /** From the kids' entry screen: the difficulty's chip, then start with the code's quiz PIN. */
    private fun startQuiz(chip: Int) {
        click(text(R.string.nav_kids))
        compose.onNodeWithText(text(chip)).performScrollTo().performClick()
        compose.onNodeWithText(text(R.string.kids_entry_boton_comenzar)).performScrollTo().performClick()
        compose.onNode(hasSetTextAction()).performTextInput("PIN_PLACEHOLDER")
        click(text(R.string.dialogo_btn_comenzar))
        // The clock is driven by hand from here, so the countdown runs only when the test says.
        compose.mainClock.autoAdvance = false
        // One second lets the quiz load and show its first question before any assertion.
        compose.mainClock.advanceTimeBy(1000)
    }

    @Test
    fun mediaQuizMarksAnswersAndEndsWithTheScore() {
        seed(mapOf(Dificultad.FACIL to 3, Dificultad.MEDIA to 2))
        startQuiz(R.string.kids_dificultad_media)
        compose.onNodeWithText(text(R.string.solo_quiz_pregunta, 1, 2)).assertIsDisplayed()
        // One MEDIA title is on screen and none of the seeded FACIL ones; the trailing space ties
        // the match to question titles.
        assertEquals(1, count("MEDIA "))
        assertEquals(0, count("FACIL "))

        answer("Sí")
        compose.onNodeWithText(text(R.string.solo_quiz_correcta)).assertIsDisplayed()
        // 2.5 s after the verdict, the quiz has moved on to the next question.
        compose.mainClock.advanceTimeBy(2500)
        compose.onNodeWithText(text(R.string.solo_quiz_pregunta, 2, 2)).assertIsDisplayed()
        assertEquals(1, count("MEDIA "))
        answer("No")
        compose.onNodeWithText(text(R.string.solo_quiz_incorrecta)).assertIsDisplayed()
        compose.mainClock.advanceTimeBy(2500)

        compose.onNodeWithText(text(R.string.solo_quiz_resultado)).assertIsDisplayed()
        // One right answer out of two yields a total of 10 points and shows 1 of 2 correct.
        compose.onNodeWithText(text(R.string.solo_quiz_puntuacion, 10)).assertIsDisplayed()
        compose.onNodeWithText(text(R.string.solo_quiz_aciertos, 1, 2)).assertIsDisplayed()
    }

    @Test
    fun timeUpCountsAsWrongAndMovesOn() {
        seed(mapOf(Dificultad.DIFICIL to 2))
        startQuiz(R.string.kids_dificultad_dificil)
        compose.onNodeWithText(text(R.string.solo_quiz_pregunta, 1, 2)).assertIsDisplayed()
        // 15 s into a DIFICIL question there is no verdict yet. By 20 s the time has run out, and
        // that counts as wrong with the same text as a wrong tap.
        compose.mainClock.advanceTimeBy(15_000)
        assertEquals(0, count(text(R.string.solo_quiz_incorrecta)))
        compose.mainClock.advanceTimeBy(5_000)
        compose.onNodeWithText(text(R.string.solo_quiz_incorrecta)).assertIsDisplayed()
        // The same 2.5 s pause then moves on to question 2 of 2.
        compose.mainClock.advanceTimeBy(2500)
        compose.onNodeWithText(text(R.string.solo_quiz_pregunta, 2, 2)).assertIsDisplayed()
    }

    @Test
    fun noQuestionsOfTheDifficultySaysSo() {
        seed(mapOf(Dificultad.FACIL to 2))
        startQuiz(R.string.kids_dificultad_dificil)
        // With two FACIL questions and no DIFICIL ones, the difficulty filter leaves nothing, and
        // the screen says so instead of starting.
        compose.onNodeWithText(text(R.string.solo_quiz_sin_preguntas)).assertIsDisplayed()
    }

    @Test
    fun rankingRouteShowsItsTopBarAndPlaceholder() {
        // Nothing in the app navigates to the ranking route yet; its content is the screen shown here.
        var backs = 0
        // The lambda counts back presses, so one tap on the back icon must show up as exactly one
        // call.
        compose.activity.setContent { AppTheme(false, 1f) { RankingScreen(onBack = { backs++ }) } }
        compose.onNodeWithText(text(R.string.ranking_title)).assertIsDisplayed()
        compose.onNodeWithText(text(R.string.pantalla_de_ranking_proximamente)).assertIsDisplayed()
        compose.onNodeWithContentDescription(text(R.string.btn_volver)).performClick()
        assertEquals(1, backs)
    }
}
