/*
 * Drives the teacher's add-question screen through the whole app: entry by the management
 * password, form checks, saving into quizzes2 and the translation-model download. Each save is
 * confirmed by a dialog that names the new document id. The test then reads that document back
 * from Firestore to check the stored texts, their language keys and which option is correct.
 */
package app.quiz.ui

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import app.quiz.AddQuestionViewModel
import app.quiz.appViewModel
import app.quiz.seedQuizzes
import app.quiz.startApp
import com.example.mariamolina.MainActivity
import com.example.mariamolina.R
import com.example.mariamolina.data.model.Dificultad
import com.example.mariamolina.data.model.QuizQuestion
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AddQuestionTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private fun text(id: Int, vararg args: Any) = compose.activity.getString(id, *args)
    /**
     * Scrolls the node into view when it sits in a scrolling container; runCatching drops the
     * failure when it does not. The click is followed by an idle wait.
     */
    private fun click(s: String) = compose.onNodeWithText(s).also { runCatching { it.performScrollTo() } }.performClick().also { compose.waitForIdle() }
    /**
     * Text fields are addressed by their position among all nodes that accept text input. Index 0
     * is the first field on the current screen, such as the password box or the question.
     */
    private fun field(index: Int, s: String) = compose.onAllNodes(hasSetTextAction())[index].performTextInput(s)
    private fun quiz(id: String) = runBlocking {
        FirebaseFirestore.getInstance().collection("quizzes2").document(id).get().await().toObject(QuizQuestion::class.java)
    }
    /** Waits for the dialog with [message] and closes it with its OK. */
    private fun dialog(message: String) {
        compose.waitUntil(5000) { compose.onAllNodes(hasText(message)).fetchSemanticsNodes().isNotEmpty() }
        click(text(R.string.aceptar))
    }

    @Before
    fun seed() = seedQuizzes()

    /** Opens the add-question screen as the app does: kids item, management, panel password, teacher menu. */
    private fun openAddQuestion() {
        click(text(R.string.nav_kids))
        click(text(R.string.kids_boton_gestion))
        // The password dialog has a single text field, hence index 0.
        field(0, "TEACHER_PASSWORD_PLACEHOLDER")
        click(text(R.string.dialogo_btn_entrar))
        click(text(R.string.teacher_add_question))
    }

    @Test
    fun savesTheQuestionWithItsTranslationsUnderTheNextIdOfItsDifficulty() {
        openAddQuestion()
        field(0, "¿Quién fue María de Molina?")
        // Three options at first: the third is removed, and the empty ones stop the save.
        compose.onAllNodes(androidx.compose.ui.test.hasContentDescription(text(R.string.add_question_delete_option)))[2].performScrollTo().performClick()
        click(text(R.string.add_question_save))
        // The first save is refused while the two remaining options are still blank; the message
        // is matched as literal text rather than from a resource.
        dialog("Todas las opciones deben tener texto")
        field(1, "Una reina")
        field(2, "Una pintora")
        // Exactly one node carries the mark-correct description at this point, and the saved
        // options below show that it belongs to the second option.
        compose.onNodeWithContentDescription(text(R.string.add_question_mark_correct)).performScrollTo().performClick()
        click("DIFICIL")
        click(text(R.string.add_question_save))
        dialog("Pregunta guardada como q_dificil_1")
        val saved = quiz("q_dificil_1")!!
        assertEquals(Dificultad.DIFICIL.name, saved.dificultad)
        // Four language keys are stored in this order. Here every language holds the same Spanish
        // text, as the checks show for de and for both options.
        assertEquals(listOf("es", "en", "fr", "de"), saved.pregunta.keys.toList())
        assertEquals("¿Quién fue María de Molina?", saved.pregunta["de"])
        assertEquals(listOf(mapOf("es" to "Una reina", "en" to "Una reina", "fr" to "Una reina", "de" to "Una reina") to false,
            mapOf("es" to "Una pintora", "en" to "Una pintora", "fr" to "Una pintora", "de" to "Una pintora") to true),
            saved.opciones.map { it.texto to it.esCorrecta })
        // The form is empty again, on the same difficulty; the next question takes the next id.
        field(0, "¿Dónde reinó?")
        // The cleared form starts again with three options, so the third is removed before two are
        // filled in. No difficulty is clicked, because the form keeps DIFICIL.
        compose.onAllNodes(androidx.compose.ui.test.hasContentDescription(text(R.string.add_question_delete_option)))[2].performScrollTo().performClick()
        field(1, "Castilla")
        field(2, "Aragón")
        click(text(R.string.add_question_save))
        // Ids count up within a difficulty: seedQuizzes writes no DIFICIL questions, so the first
        // save was q_dificil_1 and this one is q_dificil_2.
        dialog("Pregunta guardada como q_dificil_2")
        assertEquals("¿Dónde reinó?", quiz("q_dificil_2")!!.pregunta["es"])
    }

    @Test
    fun downloadMarksTheTranslationModelsDownloaded() {
        openAddQuestion()
        click(text(R.string.add_question_download))
        // Success is judged by the dialog text. The translation section's title still being shown
        // confirms that the screen stayed open.
        dialog("Modelos de traducci\u00f3n descargados correctamente")
        compose.onNodeWithText(text(R.string.add_question_translation_title)).assertIsDisplayed()
    }
}
